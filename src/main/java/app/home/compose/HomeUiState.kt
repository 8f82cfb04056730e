/*
 * Immutable snapshot of the home screen's items, totals, pending count and store selection.
 */
package app.home.compose

data class HomeUiState(
    val prices: List<app.model.CameraFrame>,
    val total: Double,
    val pendingCount: Int,
    val selectedStoreSlug: String?,
    val selectedState: String
)
