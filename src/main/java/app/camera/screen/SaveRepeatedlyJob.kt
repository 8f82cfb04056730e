/*
 * Saves the same frame repeatedly, at least once even for zero or negative counts, then calls
 * onDone.
 */
package app.camera.screen

import app.model.CameraFrame

suspend fun saveRepeatedly(
    repeatCount: Int,
    onDone: () -> Unit,
    viewModel: CameraViewModel,
    frame: CameraFrame,
) {
    val times = if (repeatCount < 1) 1 else repeatCount
    repeat(times) { viewModel.savePriceUseCase.savePrice(frame) }
    onDone()
}
