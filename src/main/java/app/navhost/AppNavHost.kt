/*
 * The navigation host; the graph starts at the splash. The builder is remembered per controller,
 * since the caller makes a new one on each recomposition.
 */
package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun AppNavHost(navController: NavHostController, builder: (NavGraphBuilder) -> Unit) {
    NavHost(navController, startDestination = "splash", builder = remember(navController) { builder })
}
