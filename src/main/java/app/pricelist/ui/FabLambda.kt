/*
 * Creates the round floating action button for a given view model; each tap calls its sync, and
 * the button shows the refresh icon in white.
 */
package app.pricelist.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val FabLambda: (PriceListViewModel) -> @Composable () -> Unit = { vm ->
    {
        FloatingActionButton(
            onClick = { vm.syncNow() },
            shape = CircleShape, containerColor = PendingColor, contentColor = Color.White,
            content = RefreshIconLambda
        )
    }
}
