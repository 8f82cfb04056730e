/*
 * Draws the icon and text inside a copy button's row. The text changes according to a shared
 * copied flag.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class ShareButtonLabel(private val copied: MutableState<Boolean>) {
    @Composable
    fun RowScope.invoke() {
        Icon(Icons.Default.ContentCopy, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFF1B8C42))
        Spacer(Modifier.width(6.dp))
        // Reading copied.value during composition subscribes this label to the flag. When the flag
        // becomes true, the label recomposes to show the confirmation text. Nothing here sets it
        // back to false.
        Text(if (copied.value) "Copiado!" else "Copiar", color = Color(0xFF1B8C42), fontWeight = FontWeight.Bold)
    }
}
