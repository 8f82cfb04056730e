/*
 * Sets one field of an a_2 from an untyped value, with x choosing the field; the four companion
 * instances cover x from 0 to 3.
 */
package Z0

import kotlin.jvm.internal.Lambda

class c_2(i: Int, @JvmField val x: Int) : Lambda<Unit>(i), (a_2, Any?) -> Unit {
    override fun invoke(target: a_2, value: Any?) {
        // A null or wrongly typed value throws at the cast; any x above 2 writes c, truncating a
        // Number, so 3.9 becomes 3.
        when (x) {
            0 -> target.a = value as String
            1 -> target.d = value as androidx.glance.GlanceModifier
            2 -> target.b = value as d_2
            else -> target.c = (value as Number).toInt()
        }
    }

    companion object {
        @JvmField
        val y = c_2(2, 0)

        @JvmField
        val R = c_2(2, 1)

        @JvmField
        val S = c_2(2, 2)

        @JvmField
        val T = c_2(2, 3)
    }
}
