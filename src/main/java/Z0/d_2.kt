/*
 * Holds a text color and a b that is always null, and derives equality, hashing and the text form
 * from only those two values.
 */
package Z0

import androidx.glance.unit.ColorProvider
import androidx.compose.ui.unit.TextUnit

class d_2(a2: ColorProvider) {
    @JvmField
    val a: ColorProvider = a2

    val b: TextUnit? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false

        if (a != other.a) return false
        if (b != other.b) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + (b?.hashCode() ?: 0)
        // 28629151 = 31^5: the five unset attributes each add a factor of 31
        result *= 28629151
        return result
    }

    override fun toString(): String {
        // Only a and b vary; the other five attributes always print as null.
        return "TextStyle(color=$a, fontSize=$b, fontWeight=null, fontStyle=null, textDecoration=null, textAlign=null, fontFamily=null)"
    }
}
