/*
 * Assigns one property by switching on an integer kind, casting both receiver and value first. The
 * five companion instances fix kinds 0 to 4, so callers can pass a ready-made setter as a
 * two-argument function.
 */
package app.layout

import androidx.glance.GlanceModifier

/** Writes [value] into one property of [Item] or [LayoutState], selected by [kind]. */
internal class FieldSetter(private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, value: Any?) {
        // Any kind outside 0 to 3 falls into the else branch and writes verticalAlignment. A
        // receiver or value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> (receiver as Item).modifier = value as GlanceModifier
            1 -> (receiver as Item).alignment = value as AxisAlignment
            2 -> (receiver as LayoutState).modifier = value as GlanceModifier
            3 -> (receiver as LayoutState).horizontalAlignment = value as HorizontalAlignment
            else -> (receiver as LayoutState).verticalAlignment = value as VerticalAlignment
        }
    }

    companion object {
        val SET_FIRST: FieldSetter = FieldSetter(0)
        val SET_ALT: FieldSetter = FieldSetter(1)
        val SET_SECOND: FieldSetter = FieldSetter(2)
        val SET_THIRD: FieldSetter = FieldSetter(3)
        val SET_FOURTH: FieldSetter = FieldSetter(4)
    }
}
