/*
 * The correction screen's result: the corrected price goes into the previous entry's
 * savedStateHandle ("ocr_price"), where the camera screen picks it up, then the screen pops.
 */
package app.screens

import androidx.navigation.NavHostController

class CorrectionResult(private val navController: NavHostController) : (Double) -> Unit {
    override fun invoke(price: Double) {
        navController.previousBackStackEntry?.savedStateHandle?.set("ocr_price", price)
        navController.popBackStack()
    }
}
