/*
 * Hands the modifier, both alignment codes and the content straight to GlanceColumn.call with the
 * current composer, so the column is drawn in the caller's composition.
 */
package app.widgets

import D2.GlanceColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.glance.GlanceModifier

/** A Glance column: [vertical] 0/1/2 = top/centre/bottom, [horizontal] 0/1/2 = start/centre/end. */
@Composable
fun AlignedContainer(modifier: GlanceModifier, vertical: Int, horizontal: Int, content: ComposableLambda) {
    GlanceColumn.call(modifier, vertical, horizontal, content, currentComposer, 0)
}
