/*
 * Draws the content that a composable() destination declared for a back-stack entry, in the
 * animated scope of the transition that shows it.
 */
package app.navcontent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class EntryContentLambda(
    val kind: Int,
    val entry: NavBackStackEntry,
    val scope: AnimatedContentScope,
) {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @Composable
    operator fun invoke() {
        val content = (entry.destination as ComposeNavigator.Destination).content
        with(scope) { content(entry) }
    }
}
