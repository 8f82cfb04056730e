/*
 * The market screen's confirm action: stores the chosen market name in the shared state that the
 * home header reads, then goes back.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class SelectMarketLambda(
    val kind: Int,
    val navController: NavHostController,
    val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(name: String) {
        state.value = name
        navController.popBackStack()
    }
}
