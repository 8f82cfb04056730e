/*
 * Picks the screen to compose from mode: 0 draws SyncScreen, and any other value draws
 * CameraResultLayer, with the untyped fields cast to each callee's parameter types.
 */
package app.auth

import androidx.compose.runtime.Composable
import app.camera.screen.CameraViewModel
import app.camera.screen.CameraResultLayer
import app.camera.screen.ShareState
import app.screens.NavigationRouter

private class SyncScreenUpdateScope(
    private val mode: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val flag: Boolean,
    private val onResult: (String) -> Unit,
    private val option: Any?,
    private val label: Any?
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() { when (mode) {
    // Each cast throws if the stored value has another type, or is null where a non-null type is
    // required, so mode must match how the fields were filled.
    0 -> SyncScreen((primary as String), (secondary as String), flag, onResult, (option as () -> Unit), (label as String))
    else -> CameraResultLayer(onResult, flag, primary as ShareState, secondary as CameraViewModel, option as NavigationRouter, label as () -> Unit)
} }
}
