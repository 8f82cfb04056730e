/*
 * Draws one white label and value row. The icon and label sit together on the left and the
 * extra-bold value sits on the right, because SpaceBetween pushes the two children to opposite
 * edges of the full width.
 */
package app.ocr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.InfoRowCard(icon: ImageVector, value: String, label: String) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner Row keeps the icon and label together as one SpaceBetween child, so only two
        // children are spread apart.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(18.dp), Color.White)
            Spacer(Modifier.width(10.dp))
            Text(label, color = Color.White, style = MaterialTheme.typography.bodyMedium)
        }
        // The value copies bodyMedium and only raises the weight, so its size matches the label.
        Text(value, color = Color.White, style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.ExtraBold))
    }
}
