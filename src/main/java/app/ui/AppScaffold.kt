/*
 * A Glance box whose content sits where an AxisAlignment puts it (0/1/2 = start/centre/end on each
 * axis). Not the app's screen scaffold, which is app.screens.AppScaffold.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import app.layout.AxisAlignment

@Composable
fun AppScaffold(modifier: GlanceModifier, alignment: AxisAlignment, content: @Composable () -> Unit) {
    val horizontal = when (alignment.horizontal.value) {
        1 -> Alignment.Horizontal.CenterHorizontally
        2 -> Alignment.Horizontal.End
        else -> Alignment.Horizontal.Start
    }
    val vertical = when (alignment.vertical.value) {
        1 -> Alignment.Vertical.CenterVertically
        2 -> Alignment.Vertical.Bottom
        else -> Alignment.Vertical.Top
    }
    Box(modifier, Alignment(horizontal, vertical), content)
}
