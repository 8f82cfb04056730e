/*
 * Bundles a text state and a submit callback into a no-argument function that a click or keyboard
 * action can call directly.
 */
package app.ocr

import androidx.compose.runtime.MutableState

// Kind 0 submits the trimmed text only when it is not blank and then clears the field;
// any other kind submits the current value as is.
class InputSubmitAction(
    val onSubmit: (String) -> Unit,
    val state: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val v = state.value
                if (v.isNotBlank()) {
                    onSubmit(v.trim())
                    // Clearing after the callback leaves the field blank, so a second press
                    // submits nothing.
                    state.value = ""
                }
            }
            else -> onSubmit(state.value)
        }
    }
}
