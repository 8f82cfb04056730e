/*
 * Screen state carrying the extracted price entries, printed as Success(prices=...).
 */
package app.camera.screen

import app.model.CameraFrame

data class SuccessState(val prices: List<CameraFrame>) : ShareState() {
    override fun toString(): String = "Success(prices=$prices)"
}
