/*
 * Draws a fixed location row: a tinted circular badge with a pin icon, two lines of hard-coded
 * city and state text, and a trailing chevron. As a ColumnScope extension it can only be called
 * inside a Column, and the row fills that column's width.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors

@Composable
fun ColumnScope.LocationCardContent() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 38dp box is clipped to a circle before the background is drawn, so the 12% alpha
        // primary tint fills only the circle; the centered 20dp icon leaves 9dp on each side.
        Box(
            modifier = Modifier.size(38.dp).clip(CircleShape)
                .background(AppColors.colorPrimary.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.LocationOn, null, Modifier.size(20.dp), AppColors.colorPrimary)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives this column all width left after the badge, the 12dp spacer and the
        // chevron, which pushes the chevron to the right edge.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text("Belo Horizonte · MG", color = AppColors.colorTitle, fontWeight = FontWeight.Bold)
            Text("Minas Gerais, Brasil", color = AppColors.colorSubtitle, style = MaterialTheme.typography.bodySmall)
        }
        // The null content description leaves the chevron unannounced to accessibility services.
        Icon(Icons.Default.ChevronRight, null, tint = AppColors.colorSubtitle)
    }
}
