/*
 * The app's palette for the screens of app.ocr: green brand, dark titles, grey subtitles and the
 * orange that marks totals.
 */
package app.ui

import androidx.compose.ui.graphics.Color

object AppColors {
    val colorPrimary = Color(0xFF1B8C42)
    val colorTitle = Color(0xFF111827)
    val colorSubtitle = Color(0xFF6B7280)
    val colorTotal = Color(0xFFFF6B00)
}
