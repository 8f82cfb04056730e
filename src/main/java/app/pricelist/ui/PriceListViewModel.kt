/*
 * Keeps the screen state in a StateFlow that starts at Loading and exposes it read-only as
 * uiState. Price observation starts in init and lasts for the life of viewModelScope.
 */
package app.pricelist.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.PriceDataSource
import app.usecase.SyncPricesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PriceListViewModel(
    val repository: PriceDataSource,
    val syncPricesUseCase: SyncPricesUseCase,
) : ViewModel() {

    val mutableState = MutableStateFlow<PriceListState>(PriceListState.Loading)
    val uiState = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            ObservePricesLambda(this@PriceListViewModel).invoke()
        }
    }

    fun syncNow() {
        // Sync runs only while the list is shown; in Loading or ErrorState the button does
        // nothing.
        val current = mutableState.value as? ListContent ?: return
        // isSyncing turns on the spinner, and clearing message empties the snackbar key before the
        // result arrives.
        mutableState.update { current.copyWithSyncAndMessage(isSyncing = true, message = null) }
        viewModelScope.launch {
            SyncPricesLambda(this@PriceListViewModel, current).invoke()
        }
    }

    /** Deletes the price with [id]; the list updates through the prices flow. */
    fun delete(id: Long) {
        viewModelScope.launch { DeletePriceLambda(this@PriceListViewModel, id)() }
    }
}
