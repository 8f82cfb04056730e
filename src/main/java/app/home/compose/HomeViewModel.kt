/*
 * Home screen state: the prices of the active shopping list that match the search text, the spent
 * total of the whole list and how many of its prices still wait to be synced.
 */
package app.home.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.CameraFrame
import app.sync.PriceSyncRepository
import com.garvotix.app.data.local.SyncStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(repository: PriceSyncRepository) : ViewModel() {
    private val queryState = MutableStateFlow("")
    val query: StateFlow<String> = queryState.asStateFlow()

    val uiState: StateFlow<HomeUiState> =
        combine(repository.countState.flatMapLatest { repository.priceDao.observeAll(it) }, queryState) { rows, q ->
            HomeUiState(
                prices = rows.filter { it.label.contains(q.trim(), ignoreCase = true) }
                    .map { CameraFrame(it.label, it.value, it.rawText, it.id, it.createdAt) },
                total = rows.sumOf { it.value },
                pendingCount = rows.count { it.syncStatus == SyncStatus.PENDING },
                selectedStoreSlug = null,
                selectedState = "MG"
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeUiState(emptyList(), 0.0, 0, null, "MG"))

    fun updateQuery(text: String) {
        queryState.value = text
    }
}
