/*
 * The navigation state read back from a saved Bundle by ActivityWindowOrNavRestore (kind ≠ 0):
 * the fields the nav controller keeps internally (context, navigator state, back stack, the
 * destination-id map, the saved back-stack states and the deep-link flag).
 */
package D2

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

class NavControllerState(@JvmField val context: Context) {
    @JvmField var navigatorStateToRestore: Bundle? = null
    @JvmField var backStackToRestore: Array<Parcelable>? = null
    @JvmField val backStackMap: MutableMap<Int, String?> = LinkedHashMap()
    @JvmField val backStackStates: MutableMap<String?, ArrayDeque<NavBackStackEntryState>> = LinkedHashMap()
    @JvmField var deepLinkHandled: Boolean = false
}
