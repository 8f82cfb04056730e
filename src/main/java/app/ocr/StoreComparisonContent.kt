/*
 * The store comparison screen: one row per receipt with its store and total, the cheapest marked
 * "Mais barato" and summed up on a green card (store, total, savings). Tapping a row reports the
 * store to onStoreClick.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCurrency
import app.sync.Receipt
import app.ui.AppColors

/**
 * Compares receipt totals by store. The untyped input is reduced to its Receipt entries, and the
 * one with the lowest total is picked. That receipt both fills the summary card and is tagged
 * "Mais barato" in the list. Rows follow input order, and each is clickable across its full width.
 * With no Receipt in the input, a hint replaces the summary card and no rows follow.
 */
@Composable
fun StoreComparisonContent(receipts: List<Any?>, onStoreClick: (String) -> Unit, onBack: () -> Any) {
    // filterIsInstance drops nulls and every other type, so an input of [receipt, null, "x"]
    // yields only the receipt.
    val stores = receipts.filterIsInstance<Receipt>()
    // minByOrNull keeps the first of equal minima. With totals 30.0, 20.0 and 20.0, the second
    // receipt is the cheapest, and only it is tagged.
    val cheapest = stores.minByOrNull { it.total }
    Column(
        Modifier.fillMaxSize().background(ScreenBackground).systemBarsPadding()
            .verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        ScreenHeader("Comparar mercados", onBack)
        Spacer(Modifier.height(12.dp))
        if (cheapest == null) {
            Text("Nenhuma lista com preços para comparar.", color = AppColors.colorSubtitle)
        } else {
            Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.colorPrimary)) {
                InfoRowCard(Icons.Default.Store, cheapest.store, "Mais barato")
                InfoRowCard(Icons.Default.ShoppingCart, formatCurrency(cheapest.total), "Total")
                // savings is shown as the receipt holds it. Nothing here derives it from the other
                // receipts' totals.
                InfoRowCard(Icons.Default.Star, formatCurrency(cheapest.savings), "Economia")
            }
        }
        stores.forEach { r ->
            Spacer(Modifier.height(8.dp))
            Card(
                Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                // clickable comes before padding, so the whole row, padding included, reacts to
                // taps.
                Row(
                    Modifier.fillMaxWidth().clickable { onStoreClick(r.store) }.padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        Text(r.store, color = AppColors.colorTitle, fontWeight = FontWeight.Bold)
                        // Identity (===) rather than equality, so only the exact receipt chosen
                        // above is tagged, even when another receipt equals it.
                        if (r === cheapest) Text("Mais barato", color = AppColors.colorPrimary, style = MaterialTheme.typography.labelSmall)
                    }
                    Text(formatCurrency(r.total), color = AppColors.colorTotal, fontWeight = FontWeight.ExtraBold)
                }
            }
        }
    }
}
