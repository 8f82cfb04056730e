/*
 * Refresh icon drawn inside the sync floating action button, with its own accessibility
 * description.
 */
package app.pricelist.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val RefreshIconLambda: @Composable () -> Unit = { Icon(Icons.Default.Refresh, "Sincronizar") }
