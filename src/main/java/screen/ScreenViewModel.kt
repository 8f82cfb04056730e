package screen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** View model whose [state] receives what [load] returns once ScreenLoadJob runs. */
class ScreenViewModel(val load: suspend () -> Any?) : ViewModel() {
    val state = MutableStateFlow<Any?>(null)
}

/** Loads the screen's data into its view model (launched by InitAction kind 6). */
class ScreenLoadJob(
    val viewModel: ScreenViewModel,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = viewModel.load()
    }
}
