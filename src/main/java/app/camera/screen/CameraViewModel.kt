/*
 * Holds the scan and save use cases plus the screen state; helpers write uiStateFlow directly,
 * while the UI reads uiState, a read-only view of it.
 */
package app.camera.screen

import androidx.lifecycle.ViewModel
import app.pricing.PriceSaveUseCase
import app.pricing.PriceScanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CameraViewModel(
    val extractPricesUseCase: PriceScanner,
    val savePriceUseCase: PriceSaveUseCase,
) : ViewModel() {

    val uiStateFlow = MutableStateFlow<ShareState>(InitialStateFactory.initialState)

    val uiState = uiStateFlow.asStateFlow()
}
