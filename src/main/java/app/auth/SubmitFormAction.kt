/*
 * Reads two form states when invoked and hands them to onSubmit: variants 0 and 1 pass both as
 * Strings, and others parse the first as money.
 */
package app.auth

import androidx.compose.runtime.MutableState

// Repassa os valores do formulário ao callback de envio
class SubmitFormAction(val onSubmit: (String, Any) -> Unit, val firstState: MutableState<*>, val secondState: MutableState<*>, val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
        0 -> { onSubmit.invoke(firstState.value as String, secondState.value as String) }
        1 -> { onSubmit.invoke(firstState.value as String, secondState.value as String) }
        else -> {
        // Converte um valor como "R$ 1.234,56" em 1234.56
        val normalized = (firstState.value as String).replace("R$", "")
                .replace(" ", "").replace(".", "").replace(",", ".")
        // Text that cannot be parsed falls back to 0.0; "abc" gives 0.0.
        val amount = (normalized.toDoubleOrNull() ?: 0.0)
        // Runs only when the second field is not blank and the amount is positive, passing the
        // second field first and then the Double.
        if (!(secondState.value as String).isBlank() && amount > 0) { onSubmit.invoke(secondState.value as String, amount) }
                    }
        }
    }
}
