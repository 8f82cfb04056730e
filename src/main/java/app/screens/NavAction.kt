/*
 * The navigation action with the given tag (a NavigationRouter code) over a nav controller.
 */
package app.screens

import androidx.navigation.NavHostController
import app.navigation.RouteController

fun navAction(navController: NavHostController, tag: Int): NavigationRouter =
    NavigationRouter(RouteController(navController), tag)
