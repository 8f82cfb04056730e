/*
 * Draws the email glyph with a fixed tint and no content description, so accessibility services
 * skip it.
 */
package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class EmailIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Default.Email, null, tint = Color(0xFF9CA3AF))
    }
}
