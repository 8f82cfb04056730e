/*
 * One stored price on a white card: its label, value and date, a chip with its sync state and a
 * bin that hands the price's id to the delete action.
 */
package app.pricelist.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCurrency
import com.garvotix.app.data.local.SyncStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import model.PriceItem

/**
 * Draws one stored price inside a padded white card. The item arrives untyped and is cast to
 * PriceItem. Its sync state comes from comparing syncStatus with the name of SyncStatus.PENDING,
 * and that one boolean picks both the chip's text and its colour. The date is formatted from
 * createdAt in pt-BR, and the bin hands the item's id to onDelete.
 */
val ScaffoldContainerColor = BackgroundColor

@Composable
fun PriceCard(item: Any, onDelete: (Long) -> Unit) {
    // Any other type throws ClassCastException here, so callers must pass PriceItem instances.
    val price = item as PriceItem
    // syncStatus is kept as a String and matched against the enum constant's name. Any other value
    // counts as synced, including the same word in different case.
    val pending = price.syncStatus == SyncStatus.PENDING.name
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Row(Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(price.label, color = TitleColor, fontWeight = FontWeight.Bold)
                Text(formatCurrency(price.value), color = ProgressColor, fontWeight = FontWeight.ExtraBold)
                Text(
                    SimpleDateFormat("dd/MM/yyyy HH:mm", Locale("pt", "BR")).format(Date(price.createdAt)),
                    color = BodyColor, style = MaterialTheme.typography.bodySmall,
                )
            }
            Text(
                if (pending) "Pendente" else "Sincronizado",
                color = if (pending) PendingColor else ProgressColor,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
            )
            // onDelete gets only the id. The label goes into the content description, so each bin
            // is announced with its product.
            IconButton(onClick = { onDelete(price.id) }) { Icon(Icons.Default.Delete, "Excluir ${price.label}", tint = BodyColor) }
        }
    }
}
