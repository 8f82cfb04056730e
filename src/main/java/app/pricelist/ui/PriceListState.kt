/*
 * What the price list screen shows: Loading until the first prices arrive, ErrorState when the
 * active list has no price (with the number still pending), or ListContent.
 */
package app.pricelist.ui

sealed class PriceListState {
    object Loading : PriceListState()
}

typealias LoadingState = PriceListState.Loading

data class ErrorState(val pendingCount: Int) : PriceListState() {
    /** The empty view's figure: the pending count. */
    val messageRes: Int get() = pendingCount
}
