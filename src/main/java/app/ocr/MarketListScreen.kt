/*
 * The market choice: the city card, one selectable card per supermarket chain and a confirm button
 * that hands the chosen name back. The choice is kept locally until it is confirmed.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.screens.NavContentLambda

/**
 * Shows the supermarket chain picker. The remembered selection starts from selectedMarket and is
 * handed, with redes, to NavContentLambda for each row of the lazy list.
 * SelectableMarketCardContent draws one row's look from whether it is selected. The choice only
 * leaves the screen when the confirm button passes the current name to onConfirm; back calls
 * onBack without reporting it.
 */
val colorPrimary = Color(0xFF1B8C42)
val colorWhite = Color.White

/**
 * One chain as listed. The subtitle is only shown under the name, in a lighter tone.
 */
data class RedeItem(val name: String, val subtitle: String)

/**
 * The order of this list is the order of the rows, because the lazy list reaches entries by index.
 */
val redes = listOf(
    RedeItem("Supermercados BH", "Rede mineira · mais de 200 lojas"),
    RedeItem("EPA", "Supermercados EPA"),
    RedeItem("Carrefour", "Hipermercado"),
    RedeItem("Mart Minas", "Atacarejo"),
    RedeItem("Verdemar", "Supermercado de bairro"),
)

@Composable
fun MarketListScreen(selectedMarket: String, onConfirm: (String) -> Unit, onBack: () -> Any) {
    /**
     * Remembered without a key, so a later change of selectedMarket from the caller does not reset
     * a choice already on screen.
     */
    val selected = remember { mutableStateOf(selectedMarket) }
    Column(Modifier.fillMaxSize().background(ScreenBackground).systemBarsPadding().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) { BackIconContent() }
            Text("Escolha o mercado", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.ExtraBold, color = ScreensReal.colorTitle)
        }
        Card(Modifier.fillMaxWidth().padding(vertical = 8.dp), colors = CardDefaults.cardColors(containerColor = colorWhite)) { LocationCardContent() }
        // weight(1f) gives the list whatever height the header, card and button leave. The confirm
        // button therefore stays at the bottom, and the list scrolls on its own.
        LazyColumn(Modifier.weight(1f)) {
            // Only the count is passed to items. NavContentLambda receives the whole list and the
            // selection state, and it is invoked with the item scope and the row index.
            items(redes.size) { NavContentLambda(redes, selected)(this, it) }
        }
        Spacer(Modifier.height(8.dp))
        // Confirms whatever selected holds at tap time, which is selectedMarket itself if nothing
        // else was picked.
        Button(
            onClick = { onConfirm(selected.value) },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = colorPrimary),
            content = { ConfirmButtonContent() }
        )
    }
}

@Composable
fun SelectableMarketCardContent(isSelected: Boolean, item: RedeItem) {
    // Selected rows switch text and icon to white. Unselected rows keep the title colour and a
    // primary-coloured store icon.
    val textColor = if (isSelected) colorWhite else ScreensReal.colorTitle
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.Store, contentDescription = null, tint = if (isSelected) colorWhite else colorPrimary)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(item.name, color = textColor, fontWeight = FontWeight.Bold)
            // The subtitle reuses the row's text colour at 75% opacity.
            Text(item.subtitle, color = textColor.copy(alpha = 0.75f), style = MaterialTheme.typography.bodySmall)
        }
        // The check mark appears only on the selected row. It carries the row's only content
        // description, so the selection is announced.
        if (isSelected) Icon(Icons.Default.CheckCircle, contentDescription = "Selecionado", tint = colorWhite, modifier = Modifier.size(22.dp))
    }
}
