/*
 * Forwards icon, label, selection state and click callback unchanged to HomeColors.IconTextItem
 * for rendering.
 */
package app.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun IconTextContent(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
    HomeColors.IconTextItem(icon, label, selected, onClick)
}
