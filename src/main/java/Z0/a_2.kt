/*
 * A text node: a is the text, b its style, c the line limit and d its modifier.
 */
package Z0

import androidx.glance.GlanceModifier

class a_2 {
    @JvmField
    var a: String = ""

    @JvmField
    var b: d_2? = null

    @JvmField
    var c: Int = Int.MAX_VALUE

    @JvmField
    var d: GlanceModifier = GlanceModifier
}
