package detail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** A detail screen's state: loading flag, error message and the loaded data. */
data class DetailContent(
    val isLoading: Boolean = false,
    val error: String? = null,
    val data: Any? = null,
)

/** View model whose [uiState] is reloaded through [load] (InitAction kind 7). */
class DetailViewModel(val load: suspend () -> Any?) : ViewModel() {
    val uiState = MutableStateFlow<Any?>(DetailContent())
}

/** Reloads the data; on failure the earlier content stays, with the error's message. */
class DetailReloadJob(
    val viewModel: DetailViewModel,
    val previous: DetailContent,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = try {
            previous.copy(isLoading = false, error = null, data = viewModel.load())
        } catch (e: Exception) {
            previous.copy(isLoading = false, error = e.message)
        }
    }
}
