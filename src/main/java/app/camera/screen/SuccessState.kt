/*
 * Screen state carrying the extracted price entries, printed as Success(prices=...).
 */
package app.camera.screen

data class SuccessState(val prices: List<PriceEntry>) : ShareState() {
    override fun toString(): String = "Success(prices=$prices)"
}
