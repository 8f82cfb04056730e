/*
 * Wraps the app's NavHostController: navigates by route name (with the pop-up options that
 * navOptionsFor gives for the screen being left or reached) and pops the back stack.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.screens.Screen
import app.screens.navOptionsFor

class RouteController(val navController: NavHostController) {
    fun navigate(route: String) {
        val from = navController.currentDestination?.route
        navController.navigate(route) {
            navOptionsFor(from, route)?.invoke(this)
            launchSingleTop = true
        }
    }

    fun navigateTo(screen: Screen) = navigate(screen.route)

    fun popBackStack(): Boolean = navController.popBackStack()
}
