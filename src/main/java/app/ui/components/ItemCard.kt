/*
 * A tappable card for one recognised price: the product name, the text read from the tag and the
 * price.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCurrency
import app.model.CameraFrame

@Composable
fun ItemCard(item: CameraFrame, onClick: () -> Unit) {
    // Padding precedes clickable, so the 4 dp gaps above and below belong to no card and taps
    // there do nothing.
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width the price leaves, so the price keeps
            // its natural width and long names wrap rather than push it out.
            Column(Modifier.weight(1f)) {
                Text(item.name, fontWeight = FontWeight.SemiBold)
                Text(item.rawText, style = MaterialTheme.typography.bodySmall)
            }
            // formatCurrency gives text such as "R$ 4,79" for 4.79.
            Text(formatCurrency(item.price), fontWeight = FontWeight.ExtraBold)
        }
    }
}
