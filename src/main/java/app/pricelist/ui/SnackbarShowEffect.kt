/*
 * Shows one snackbar message and suspends until it is dismissed, so it must run in a coroutine.
 */
package app.pricelist.ui

import androidx.compose.material3.SnackbarHostState

val SnackbarShowEffect: suspend (SnackbarHostState, String) -> Unit = { hs, msg -> hs.showSnackbar(msg) }
