/*
 * Text slots shared by the price forms (manual entry and OCR correction): the price field's label,
 * the placeholders and the confirm button's text.
 */
package app.ocr

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ShareButtonLabel {
    val priceFieldLabel: @Composable () -> Unit = { Text("Preço (R\$)") }
    val namePlaceholder: @Composable () -> Unit = { Text("Ex.: Leite integral 1L") }
    val pricePlaceholder: @Composable () -> Unit = { Text("0,00") }
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text("Confirmar", fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}
