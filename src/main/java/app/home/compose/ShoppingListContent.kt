/*
 * Renders the home screen's scrolling shopping list from the state and callbacks the caller passes
 * in. Search edits go to viewModel.updateQuery, and the scan and welcome callbacks are handed to
 * child composables unchanged. The estimated total and pending count appear in a summary row, then
 * the scanned prices are grouped into keyword-based sections. Every read of uiState.value happens
 * during composition, so a new state recomposes the whole list. Apart from the scroll position,
 * nothing here keeps state of its own.
 */
package app.home.compose

import app.ui.components.InAppBanners
import app.format.formatCurrency
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

/**
 * The total comes from the caller rather than from uiState, so keeping it consistent with the
 * listed prices is the caller's job.
 */
@Composable
fun ShoppingListContent(
    padding: PaddingValues,
    query: String,
    onScanClick: () -> Unit,
    onWelcomeContinue: () -> Unit,
    total: Double,
    viewModel: HomeViewModel,
    uiState: androidx.compose.runtime.State<HomeUiState>,
) {
    // Padding is applied before verticalScroll, so the insets stay fixed while the content scrolls
    // inside them. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(HomeBackgroundColor)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        // The query is hoisted: each keystroke is only forwarded to the view model, and the field
        // shows the new text once the caller passes the updated query back in.
        SearchField(
            query = query,
            onQueryChange = { viewModel.updateQuery(it) },
            onScanClick = onScanClick
        )
        Spacer(modifier = Modifier.height(12.dp))
        InAppBanners.WelcomeBanner(onWelcomeContinue)
        Spacer(modifier = Modifier.height(14.dp))
        // The item count shown here is pendingCount, not the number of prices listed below.
        SummaryRow(
            totalEstimate = total,
            pendingCount = uiState.value.pendingCount
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = "lista de compras",
                color = HomeTitleColor,
                style =
                    MaterialTheme.typography.titleMedium.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.ExtraBold,
                    ),
            )
            // This counts every entry in prices, so with three prices and a pendingCount of one,
            // the header shows "3 itens" while the summary shows 1.
            Text(
                text = "${uiState.value.prices.size} itens",
                color = HomeSubtitleColor,
                style =
                    MaterialTheme.typography.labelSmall.copy(
                        fontSize = 12.sp
                    ),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // An empty prices list shows a hint in place of the sections, so no category titles are
        // drawn at all.
        if (uiState.value.prices.isEmpty()) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "Sua lista está vazia",
                    style =
                        MaterialTheme.typography.titleMedium.copy(
                            color = HomeTitleColor,
                            fontWeight = FontWeight.Bold
                        ),
                )
                Text(
                    text = "Toque em Escanear e aponte para a etiqueta",
                    style =
                        MaterialTheme.typography.bodySmall.copy(
                            color = HomeSubtitleColor
                        ),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                )
            }
        } else {
            // Sort items into a display category by keywords in their name
            val grouped =
                uiState.value.prices.groupBy { product ->
                    val name = product.name.lowercase(Locale.ROOT)
                    // The branches are tested in order, so a name matching both rules, such as
                    // "café com leite", lands in LATICÍNIOS. Lowercasing with Locale.ROOT lets
                    // "Leite" match, and both spellings of coffee are checked because accents are
                    // not stripped.
                    when {
                        "leite" in name || "queijo" in name -> "LATICÍNIOS"
                        "cafe" in name || "café" in name -> "BEBIDAS"
                        else -> "MERCEARIA"
                    }
                }
            // groupBy keeps the order in which each category is first met. Sections therefore
            // follow the first product of each category, and products inside a section keep their
            // original order.
            grouped.forEach { (category, products) ->
                HomeColors.SectionLabel(text = category)
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The unit price and total both receive the same formatted string, and the
                    // row's category repeats its section key.
                    products.forEach { product ->
                        HomeColors.ListItemRow(
                            item =
                                HomeListItem(
                                    title = product.name,
                                    unitPrice = formatCurrency(product.price),
                                    total = formatCurrency(product.price),
                                    category = category,
                                ),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        // The bottom spacer leaves room below the last section, so the final row can scroll clear
        // of the screen edge.
        Spacer(modifier = Modifier.height(36.dp))
    }
}
