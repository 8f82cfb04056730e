/*
 * A text node: its text, style, line limit and modifier.
 */
package Z0

import androidx.glance.GlanceModifier

class TextNode {
    @JvmField
    var text: String = ""

    @JvmField
    var style: TextColorStyle? = null

    @JvmField
    var maxLines: Int = Int.MAX_VALUE

    @JvmField
    var modifier: GlanceModifier = GlanceModifier
}
