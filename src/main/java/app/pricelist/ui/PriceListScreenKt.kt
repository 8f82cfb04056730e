/*
 * Draws the price list screen from the view model's state flow. A Scaffold holds a back button
 * that calls the router, a floating button that calls syncNow, and a snackbar host. The body
 * depends on the state: a spinner while loading, and the empty-list view for ErrorState. Any
 * message carried by a ListContent state is shown in the snackbar. EmptyContent and ContentList
 * each show a pending-count line in PendingColor only when that count is above zero.
 */
package app.pricelist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screens.NavigationRouter

/**
 * Colors are 0xAARRGGBB longs, so the leading FF makes each one fully opaque; PendingColor is
 * shared by the pending-count text in both EmptyContent and ContentList.
 */
val ProgressColor = Color(0xFF1B8C42)
val PendingColor = Color(0xFFFF6B00)
val BackgroundColor = Color(0xFFFFF8F0)
val TitleColor = Color(0xFF111827)
val BodyColor = Color(0xFF6B7280)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriceListScreen(
    viewModel: PriceListViewModel,
    router: NavigationRouter,
) {
    // collectAsState turns the StateFlow into Compose state, so each new value from the view model
    // recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Lista de preços") },
                navigationIcon = {
                    IconButton(onClick = { router.navigateBack() }) {
                        Text("←")
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { viewModel.syncNow() },
                containerColor = ProgressColor,
            ) {
                Text("+", style = MaterialTheme.typography.titleLarge)
            }
        },
        containerColor = BackgroundColor,
        content = { padding ->
            val message = (state as? ListContent)?.message
            LaunchedEffect(message) {
                // The effect is keyed on message, so it runs again only when the message value
                // changes, not on every recomposition. Non-list states give a null message, and
                // nothing is shown for them.
                if (message != null) {
                    snackbarHostState.showSnackbar(message)
                }
            }
            Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                // Loading shows a centred spinner, and ErrorState shows the empty-list view with
                // its pending count. The Box's Scaffold padding keeps this content out from under
                // the top bar.
                when (val current = state) {
                    PriceListState.Loading -> CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = ProgressColor,
                    )
                    is ErrorState -> EmptyContent(current.pendingCount)
                    is ListContent -> ContentList(current, viewModel::delete)
                }
            }
        },
    )
}

@Composable
fun EmptyContent(pendingCount: Int) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = "Nenhum preço salvo ainda.",
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            color = TitleColor,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Use a câmera na tela inicial para escanear etiquetas.",
            style = MaterialTheme.typography.bodyMedium,
            color = BodyColor,
            textAlign = TextAlign.Center,
        )
        // The extra line appears only for a positive count. For example, pendingCount 3 reads "3
        // pendente(s) de envio", while 0 hides the line and its 12dp spacer.
        if (pendingCount > 0) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "$pendingCount pendente(s) de envio",
                style = MaterialTheme.typography.bodySmall,
                color = PendingColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ContentList(
    list: ListContent,
    onDelete: (Long) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        // The banner and spinner sit above the list and appear only when there are pending items
        // or a sync is running.
        if (list.pendingCount > 0) {
            Text(
                text = "${list.pendingCount} pendente(s) de sincronização",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = PendingColor,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        if (list.isSyncing) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp),
                color = ProgressColor,
            )
        }
        // weight(1f) gives the list whatever height is left below the optional banner and spinner,
        // so those stay fixed while the cards scroll. The trailing 80dp spacer adds empty scroll
        // room after the last card.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = {
                items(list.prices) { price ->
                    PriceCard(
                        item = price,
                        onDelete = onDelete,
                    )
                }
                item { Spacer(modifier = Modifier.height(80.dp)) }
            },
        )
    }
}
