/*
 * Captures a value, a result callback and a back action so the screen composable can be invoked
 * again with them unchanged.
 */
package app.ocr

import androidx.compose.runtime.Composable

/** Renders [CorrecaoOcrScreenReal] again with the captured arguments. */
internal class OcrCorrectionCardContent(
    private val whole: Double,
    private val callback: (Double) -> Unit,
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        CorrecaoOcrScreenReal(whole, callback, onBack)
    }
}
