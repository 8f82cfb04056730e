/*
 * Provides one shared composable lambda that draws a bold white X label.
 */
package app.camera.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object BoldXLabelSingleton {
    val instance: @Composable () -> Unit = { Text(text = "X", color = Color.White, fontWeight = FontWeight.Bold) }
}
