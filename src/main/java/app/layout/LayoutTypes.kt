package app.layout

import androidx.glance.GlanceModifier
import app.context.ContextComponent

/** Horizontal alignment: 0 start, 1 centre, 2 end. */
@JvmInline
value class HorizontalAlignment(val value: Int)

/** Vertical alignment: 0 top, 1 centre, 2 bottom. */
@JvmInline
value class VerticalAlignment(val value: Int)

/** A box: its modifier and where its content sits. */
class Item {
    var modifier: GlanceModifier = GlanceModifier
    var alignment: AxisAlignment = AxisAlignment.ZERO
}

/** A column: its modifier and how it aligns its children. */
class LayoutState {
    var modifier: GlanceModifier = GlanceModifier
    var horizontalAlignment: HorizontalAlignment = HorizontalAlignment(0)
    var verticalAlignment: VerticalAlignment = VerticalAlignment(0)
}

/** Marks an element that fills the space it is given (ItemTypeFilter.FILL finds it). */
class FillElement : ContextComponent

/** Marks an element that sets spacing (ItemTypeFilter.SPACING finds it). */
class SpacingElement : ContextComponent
