/*
 * When triggered, parses the edited price text and passes the number to the callback, or passes
 * the fallback value if the text does not parse.
 */
package app.ocr

import androidx.compose.runtime.MutableState

internal class ParseNumberAction(
    private val fallback: Double,
    private val callback: (Double) -> Unit,
    private val priceText: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // Drops the currency prefix, spaces and thousands dots; the comma becomes the decimal point.
        val normalized = priceText.value.replace("R$", "").replace(" ", "").replace(".", "").replace(",", ".")
        val preco = normalized.toDoubleOrNull()
        // For example, "R$ 1.234,56" becomes "1234.56" and then 1234.56, while empty text or "abc"
        // gives null, so fallback is sent instead.
        callback(preco ?: fallback)
    }
}
