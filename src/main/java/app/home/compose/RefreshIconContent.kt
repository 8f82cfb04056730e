/*
 * Draws the refresh icon at 18 dp, tinted with the shared home icon color, with a Portuguese
 * content description so screen readers announce the action.
 */
package app.home.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RefreshIconContent() {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = "Verificar atualização",
        modifier = Modifier.size(18.dp),
        tint = HomeColors.iconTint
    )
}
