/*
 * Builds the price list's top app bar from a back callback, which the navigation icon's button
 * invokes on each click.
 */
package app.pricelist.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val TopBarLambda: (() -> Unit) -> @Composable () -> Unit = { onBack ->
    {
        // Title and back icon reuse the shared lambdas, and both are forced white against the
        // progress-colored container.
        TopAppBar(
            title = PriceListTitleLambda,
            navigationIcon = { IconButton(onClick = onBack, content = BackIconLambda) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = ProgressColor,
                titleContentColor = Color.White,
                navigationIconContentColor = Color.White
            )
        )
    }
}
