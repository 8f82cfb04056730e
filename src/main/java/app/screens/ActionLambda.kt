/*
 * Opens home; the only way there (after log in, offline use and the sync screen's "continuar").
 */
package app.screens

import androidx.navigation.NavHostController
import app.navigation.RouteController

class ActionLambda(val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        RouteController(navController).navigate("home")
    }
}
