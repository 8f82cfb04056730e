/*
 * One quick action of the home screen: a title, a short subtitle, its icon and what a tap does.
 */
package app.model

import androidx.compose.ui.graphics.vector.ImageVector

data class HomeSeg(
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val onClick: () -> Unit
)
