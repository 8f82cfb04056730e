/*
 * Opens home; the only way there (after log in, offline use and the sync screen's "continuar").
 * A home already on the back stack is returned to rather than opened a second time.
 */
package app.screens

import androidx.navigation.NavHostController
import app.navigation.RouteController

class ActionLambda(val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack("home", false)) RouteController(navController).navigate("home")
    }
}
