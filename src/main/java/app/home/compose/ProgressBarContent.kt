/*
 * Passes the current amount and goal unchanged to HomeColors.BudgetProgress.
 */
package app.home.compose

import androidx.compose.runtime.Composable

@Composable
fun ProgressBarContent(cbAtual: Double, meta: Int) {
    HomeColors.BudgetProgress(cbAtual, meta)
}
