/*
 * Acts as a one-argument function. Kind 0 ignores its argument, calls `navController.popBackStack()`
 * and returns `Unit`; other kinds return whether the argument's route is absent from the graph.
 */
package app.screens

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

class DestinationFilter(
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // the argument is ignored
                navController.popBackStack()
                return Unit
            }
            else -> {
                // For non-zero kinds the argument must be a `NavDestination`, or this cast throws.
                val dest = p1 as NavDestination
                return dest.route !in navController.graph.map { it.route }
            }
        }
    }
}
