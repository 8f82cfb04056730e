/*
 * Shares the formatted total as plain text through the system chooser. It implements () -> Unit,
 * so it can be passed directly as a click callback.
 */
package app.ocr

import android.content.Context
import android.content.Intent
import app.format.formatCurrency

class ShareReceiptAction(
    private val context: Context,
    private val total: Double,
) : () -> Unit {
    override operator fun invoke() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "Minha lista do Fechou o Carrinho: " + formatCurrency(total))
        }
        context.startActivity(Intent.createChooser(shareIntent, "Compartilhar recibo"))
    }
}
