/*
 * The smaller pieces of the home screen that ShoppingListContent and the header name: the page
 * colours, the search field, the budget summary, the header's trailing button and the market
 * chosen on the market screen.
 */
package app.home.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.DesignEngineering

val HomeBackgroundColor = Color(0xFFFFF8F0)
val HomeTitleColor = Color(0xFF111827)
val HomeSubtitleColor = Color(0xFF6B7280)

/** The market chosen on the market screen; the navigation graph provides it around home. */
val LocalSelectedMarket = compositionLocalOf { "Supermercados BH" }

/** The header's trailing button: the update check. */
val homeHeaderButtonContent: @Composable () -> Unit = { RefreshIconContent() }

/** Row data in the form the list builds it: the price twice, as unit price and as total. */
fun HomeListItem(title: String, unitPrice: String, total: String, category: String) =
    HomeListItem(name = title, unitPrice = unitPrice, total = total, category = category)

@Composable
fun SearchField(query: String, onQueryChange: (String) -> Unit, onScanClick: () -> Unit) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        placeholder = { Text("Buscar na lista") },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            IconButton(onClick = onScanClick) { Icon(Icons.Default.CameraAlt, contentDescription = "Escanear etiqueta") }
        },
        singleLine = true,
        shape = DesignEngineering.mediumShape
    )
}

/** The budget card against the fixed goal of R$ 200 and the pending count. */
@Composable
fun SummaryRow(totalEstimate: Double, pendingCount: Int) {
    val goal = 200.0
    val progress = animateFloatAsState((totalEstimate / goal).toFloat().coerceIn(0f, 1f), label = "budget")
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = DesignEngineering.mediumShape,
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        BudgetCardContent(totalEstimate, (totalEstimate / goal * 100).toInt(), goal - totalEstimate, pendingCount, progress)
    }
}
