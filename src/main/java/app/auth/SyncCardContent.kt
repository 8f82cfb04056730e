/*
 * Renders the content of a settings card with a toggle for real-time sync: a tinted icon badge, a
 * title and subtitle, and a switch. It holds no state of its own. The checked value comes in
 * through the constructor, and each toggle is passed straight to onCheckedChange. The caller must
 * therefore own the state and rebuild this object for the switch to change position.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.DesignEngineering

internal class SyncCardContent(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit
) {
    @Composable
    fun ColumnScope.invoke() {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The badge is a clipped 38dp square filled with the accent green at 12% alpha, behind
            // a 20dp icon in the same green.
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .clip(DesignEngineering.smallShape)
                    .background(Color(0xFF1B8C42).copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                // Because contentDescription is null, accessibility services skip the icon, and
                // the text beside it carries the meaning.
                Icon(Icons.Default.Sync, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(0xFF1B8C42))
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) resolves against the enclosing Row, so this column takes all the width
            // left after the badge, spacer and switch. That pushes the switch to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text("Sincronização em tempo real", style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFF111827), fontWeight = FontWeight.SemiBold))
                Text("Atualiza a lista em todos os aparelhos", style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFF6B7280), fontSize = 12.sp))
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color(0xFF1B8C42)
                )
            )
        }
    }
}
