/*
 * Holds the router, which may be null, and three callbacks; invoke passes them in that order to
 * HomeColors.HomeScreenBody to draw the home screen.
 */
package app.home.compose

import androidx.compose.runtime.Composable
import app.screens.NavigationRouter

internal class HomeScreenContent(
    private val router: NavigationRouter?,
    private val onAction: () -> Unit,
    private val onIntent: () -> Unit,
    private val onSwitchWorkspace: () -> Unit
) {
    @Composable
    operator fun invoke() {
        HomeColors.HomeScreenBody(
            this.router,
            this.onAction,
            this.onIntent,
            this.onSwitchWorkspace
        )
    }
}
