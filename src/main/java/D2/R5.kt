/*
 * The navigation state read back from a saved Bundle by ActivityWindowOrNavRestore (kind ≠ 0):
 * the fields the nav controller keeps internally (context, navigator state, back stack, the
 * destination-id map, the saved back-stack states and the deep-link flag).
 */
package D2

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

class R5(@JvmField val a: Context) {
    @JvmField var d: Bundle? = null
    @JvmField var e: Array<Parcelable>? = null
    @JvmField val m: MutableMap<Int, String?> = LinkedHashMap()
    @JvmField val n: MutableMap<String?, ArrayDeque<NavBackStackEntryState>> = LinkedHashMap()
    @JvmField var f_2: Boolean = false

    companion object {
        fun a(context: Context) = R5(context)
    }
}
