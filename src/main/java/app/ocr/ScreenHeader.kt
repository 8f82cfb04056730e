/*
 * The header shared by the app.ocr screens: a back button and a bold title on the cream screen
 * background.
 */
package app.ocr

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.AppColors

val ScreenBackground = Color(0xFFFFF8F0)

@Composable
fun ScreenHeader(title: String, onBack: () -> Any) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onBack() }) { BackIconContent() }
        Text(title, color = AppColors.colorTitle, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold))
    }
}
