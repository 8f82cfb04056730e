/*
 * Chains the app's PaddingModifier after a modifier of the budget widget, as Glance padding: left
 * and right as absolute padding, start, top, end and bottom as relative.
 */
package widget

import app.layout.PaddingModifier
import androidx.glance.GlanceModifier
import androidx.glance.layout.absolutePadding
import androidx.glance.layout.padding

internal fun GlanceModifier.b(other: PaddingModifier): GlanceModifier =
    absolutePadding(left = other.left.dp, right = other.right.dp)
        .padding(start = other.start.dp, top = other.top.dp, end = other.end.dp, bottom = other.bottom.dp)
