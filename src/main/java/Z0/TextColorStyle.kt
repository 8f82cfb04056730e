/*
 * Holds a text color and a font size that is always null, and derives equality, hashing and the text form
 * from only those two values.
 */
package Z0

import androidx.glance.unit.ColorProvider
import androidx.compose.ui.unit.TextUnit

class TextColorStyle(color: ColorProvider) {
    @JvmField
    val color: ColorProvider = color

    val fontSize: TextUnit? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextColorStyle) return false

        if (color != other.color) return false
        if (fontSize != other.fontSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        // 28629151 = 31^5: the five unset attributes each add a factor of 31
        result *= 28629151
        return result
    }

    override fun toString(): String {
        // Only color and fontSize vary; the other five attributes always print as null.
        return "TextStyle(color=$color, fontSize=$fontSize, fontWeight=null, fontStyle=null, textDecoration=null, textAlign=null, fontFamily=null)"
    }
}
