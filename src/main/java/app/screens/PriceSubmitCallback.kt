/*
 * Turns a name-and-price callback into a coroutine that runs insertPrice in the given scope.
 */
package app.screens

import app.navigation.RouteController
import com.garvotix.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PriceSubmitCallback(
    val scope: CoroutineScope,
    val activity: MainActivity,
    val navController: RouteController
) : (String, Double) -> Unit {
    override fun invoke(nome: String, price: Double) {
        // invoke returns at once, and the insert and the back navigation happen later inside the
        // scope.
        scope.launch(Dispatchers.Main) {
            insertPrice(activity, nome, price, navController)
        }
    }
}
