/*
 * collectLatest cancels a pending-count lookup still running for an older price list when a newer
 * list arrives.
 */
package app.pricelist.ui

import app.sync.PriceSyncRepository
import kotlinx.coroutines.flow.collectLatest

class ObservePricesLambda(private val viewModel: PriceListViewModel) {
    suspend operator fun invoke() {
        (viewModel.repository as PriceSyncRepository).priceItems.collectLatest { prices ->
            LoadPendingCountLambda(viewModel)(prices)
        }
    }
}
