/*
 * The app's full screens, reached from the navigation graph. Each member lays out one screen from
 * the smaller pieces of this package.
 */
package app.ocr

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ScreensReal {
    val colorTitle = Color(0xFF111827)
    val colorPrimary = Color(0xFF1B8C42)
    val colorMuted = Color(0xFFEAE5DC)

    @Composable
    fun SelecaoMercadoScreen(value: String, onItemSelected: (String) -> Unit, onBack: () -> Any) =
        MarketListScreen(value, onItemSelected, onBack)
}
