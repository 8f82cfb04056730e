/*
 * Runs the sync use case, maps its result to a snackbar message, and then writes back the snapshot
 * taken before the sync with isSyncing off. The admin panel shows the same messages (syncMessage).
 */
package app.pricelist.ui

import app.sync.NothingToSync
import app.sync.SyncError
import app.sync.SyncResult
import app.sync.SyncSuccess
import kotlinx.coroutines.flow.update

class SyncPricesLambda(
    private val viewModel: PriceListViewModel,
    private val listContent: ListContent,
) {
    suspend operator fun invoke() {
        val result = viewModel.syncPricesUseCase()
        val message = syncMessage(result)
        viewModel.mutableState.update { listContent.copyWithSyncAndMessage(isSyncing = false, message = message) }
    }
}

// For example, SyncSuccess with count 4 gives "4 preço(s) sincronizado(s)".
fun syncMessage(result: SyncResult): String = when (result) {
    is SyncSuccess -> "${result.count} preço(s) sincronizado(s)"
    is SyncError -> "Falha: ${result.message}"
    NothingToSync -> "Nada para sincronizar"
}
