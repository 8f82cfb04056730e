/*
 * Counts the active list's PENDING rows, then publishes ErrorState for an empty list or a fresh
 * ListContent with isSyncing off and no message.
 */
package app.pricelist.ui

import app.sync.PriceSyncRepository
import com.garvotix.app.data.local.SyncStatus

/** Publishes the list state for [prices] together with the number of prices still pending. */
class LoadPendingCountLambda(private val viewModel: PriceListViewModel) {
    suspend operator fun invoke(prices: List<Any>) {
        val sync = viewModel.repository as PriceSyncRepository
        val pending =
            sync.priceDao.countByStatus(SyncStatus.PENDING, sync.activeListId)
        // An empty list with, say, 2 pending gives ErrorState(2), so the empty view still reports
        // the unsent items.
        if (prices.isEmpty()) {
            viewModel.mutableState.value = ErrorState(pending)
        } else {
            viewModel.mutableState.value = ListContent(prices, pending, false, null)
        }
    }
}
