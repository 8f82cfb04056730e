/*
 * Sets one field of a TextNode from an untyped value, with fieldIndex choosing it; the four
 * companion instances cover fieldIndex from 0 to 3.
 */
package Z0

import kotlin.jvm.internal.Lambda

class TextNodeSetter(i: Int, @JvmField val fieldIndex: Int) : Lambda<Unit>(i), (TextNode, Any?) -> Unit {
    override fun invoke(target: TextNode, value: Any?) {
        // A null or wrongly typed value throws at the cast; any fieldIndex above 2 writes maxLines,
        // truncating a Number, so 3.9 becomes 3.
        when (fieldIndex) {
            0 -> target.text = value as String
            1 -> target.modifier = value as androidx.glance.GlanceModifier
            2 -> target.style = value as TextColorStyle
            else -> target.maxLines = (value as Number).toInt()
        }
    }

    companion object {
        @JvmField
        val setText = TextNodeSetter(2, 0)

        @JvmField
        val setModifier = TextNodeSetter(2, 1)

        @JvmField
        val setStyle = TextNodeSetter(2, 2)

        @JvmField
        val setMaxLines = TextNodeSetter(2, 3)
    }
}
