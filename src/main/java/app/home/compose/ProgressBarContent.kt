/*
 * Passes the current amount and goal unchanged to HomeColors.BudgetProgress.
 */
package app.home.compose

import androidx.compose.runtime.Composable

@Composable
fun ProgressBarContent(current: Double, goal: Int) {
    HomeColors.BudgetProgress(current, goal)
}
