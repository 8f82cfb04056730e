/*
 * Renders the bold 15sp label of a confirm button, for use in a Row-scoped slot.
 */
package app.ocr

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ConfirmButtonContent() {
    Text("Confirmar mercado", fontSize = 15.sp, fontWeight = FontWeight.Bold)
}
