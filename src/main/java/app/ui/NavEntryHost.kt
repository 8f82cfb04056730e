/*
 * Draws [content] with the back-stack entry's owners (lifecycle, view models, saved state) in
 * place, keeping its saveable state in [holder].
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider

@Composable
fun NavEntryHost(entry: NavBackStackEntry, holder: SaveableStateHolder, content: @Composable () -> Unit) {
    entry.LocalOwnersProvider(holder, content)
}
