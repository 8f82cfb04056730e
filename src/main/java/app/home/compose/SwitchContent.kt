/*
 * Chooses how to render a home entry by code: 0 gives a section label, 1 a list row, and anything
 * else a segment card. seg must have the matching type, or the cast throws ClassCastException.
 */
package app.home.compose

import app.common.HomeSegViews
import app.model.HomeSeg
import androidx.compose.runtime.Composable

@Composable
fun SwitchContent(grid: Int, seg: Any) {
    when (grid) { 0 -> HomeColors.SectionLabel(seg as String); 1 -> HomeColors.ListItemRow(seg as HomeListItem); else -> HomeSegViews.HomeSegCard(seg as HomeSeg) }
}
