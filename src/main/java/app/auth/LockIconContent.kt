/*
 * Draws the lock glyph with the same fixed tint and no content description as the email icon.
 */
package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class LockIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Default.Lock, null, tint = Color(0xFF9CA3AF))
    }
}
