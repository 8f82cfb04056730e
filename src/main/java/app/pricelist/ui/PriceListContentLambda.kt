/*
 * Draws the scaffold body for the price list from the current screen state: a centered spinner
 * while loading, an empty view with the error's message resource, or the item list. Reading
 * uiState.value during composition makes the body recompose whenever the state changes. The view
 * model's delete is handed down to the list, and list messages go to the shared snackbar host.
 */
package app.pricelist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val PriceListContentLambda: (PriceListViewModel, State<PriceListState>, SnackbarHostState) -> @Composable (PaddingValues) -> Unit =
    { vm, uiState, snackbarHostState ->
        { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(ScaffoldContainerColor)
            ) {
                when (val state = uiState.value) {
                    is LoadingState -> {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = ProgressColor)
                    }

                    is ErrorState -> EmptyContent(state.messageRes)

                    is ListContent -> {
                        ContentList(state, vm::delete)
                        // A null message shows nothing; the effect is keyed on the message text,
                        // so recomposing with the same text does not show it again, and only a
                        // different text relaunches it.
                        state.message?.let { msg ->
                            LaunchedEffect(msg) { SnackbarShowEffect(snackbarHostState, msg) }
                        }
                    }

                    else -> null
                }
            }
        }
    }
