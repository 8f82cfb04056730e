/*
 * Lays out the inside of a button row: an 18 dp security icon, an 8 dp gap and a bold label, both
 * in the same color. It only draws; the RowScope it receives is not used, and it handles no
 * clicks.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class OfflineSkipButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // With a null content description, accessibility services skip the icon, and the label
        // carries the meaning.
        Icon(
            imageVector = Icons.Default.Security,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFFFF6B00)
        )
        Spacer(Modifier.width(8.dp))
        // The fixed 14 sp overrides bodyMedium's size, so changes to the theme's typography do not
        // resize this label.
        Text(
            text = "Pular e Usar 100% Offline",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color(0xFFFF6B00),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
