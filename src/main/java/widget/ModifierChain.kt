/*
 * Chains the app's PaddingModifier after a modifier of the budget widget, as Glance padding: left
 * and right as absolute padding, start, top, end and bottom as relative.
 */
package widget

import app.layout.PaddingModifier
import androidx.glance.GlanceModifier
import androidx.glance.layout.absolutePadding
import androidx.glance.layout.padding

internal fun GlanceModifier.withPadding(padding: PaddingModifier): GlanceModifier =
    absolutePadding(left = padding.left.dp, right = padding.right.dp)
        .padding(start = padding.start.dp, top = padding.top.dp, end = padding.end.dp, bottom = padding.bottom.dp)
