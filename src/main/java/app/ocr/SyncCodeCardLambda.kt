/*
 * What the splash's window effect (ActivityWindowOrNavRestore kind 0) hands back: when the splash
 * leaves, the status bar gets its dark icons back for the light screens that follow.
 */
package app.ocr

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

class SyncCodeCardLambda(
    private val controller: WindowInsetsControllerCompat?,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        controller?.isAppearanceLightStatusBars = true
    }
}
