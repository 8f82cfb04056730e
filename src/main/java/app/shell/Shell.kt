/*
 * The app's theme: green primary, orange secondary, cream background. No bars are drawn (the
 * screens draw their own), so the content gets no insets and pads itself.
 */
package app.shell

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun Shell(showTopBar: Boolean, showBottomBar: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Color(0xFF1B8C42),
            secondary = Color(0xFFFF6B00),
            background = Color(0xFFFFF8F0),
        ),
        content = content,
    )
}
