/*
 * One callable class does two jobs, chosen by kind. Kind 0 ignores its argument, builds an insets
 * controller for the activity window when the context is an Activity, and wraps it in a
 * SyncCodeCardLambda. Any other kind reads navigation keys from a saved Bundle into the
 * NavControllerState(context) it builds, and always returns that object.
 */
package app.ocr

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import D2.NavBackStackEntryState
import D2.NavControllerState

class ActivityWindowOrNavRestore(private val context: Context, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 ->{
                // Disposable effect: applies the insets controller setting and hands the controller to the dispose result
                val activity = context as? Activity
                val window = activity?.getWindow()
                // A non-Activity context leaves this null; the safe call skips it and the wrapper
                // still receives null.
                var controller: WindowInsetsControllerCompat? = null
                if (window != null) {
                    controller = WindowInsetsControllerCompat(window, window.getDecorView())
                }
                controller?.isAppearanceLightStatusBars = false
                return SyncCodeCardLambda(controller, 0)
            }
            else ->{
                // Restores the navigation controller state from the saved bundle
                val bundle = arg as Bundle?
                val navController = NavControllerState(context)
                // A null bundle means nothing was saved, so the object is returned unchanged.
                if (bundle != null) {
                    val classLoader = navController.context.getClassLoader()
                    // The class loader is set before any parcelable read, so the back-stack
                    // entries unmarshal with it.
                    bundle.setClassLoader(classLoader)
                    navController.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val mutableMap: MutableMap<String?, ArrayDeque<NavBackStackEntryState>> = navController.backStackStates
                    // Clearing first drops older entries even if the bundle has no backStackStates
                    // key; mutableMap is the same map as backStackStates, so later puts land there.
                    mutableMap.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList =
                        bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (intArray != null && stringArrayList != null) {
                        for (i in intArray.indices) {
                            // Pairs by index: dest ids [5, 9] with ids ["a", "b"] store 5→"a" and
                            // 9→"b".
                            navController.backStackMap.put(Integer.valueOf(intArray[i]), stringArrayList[i])
                        }
                    }
                    val backStackStateIds =
                        bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateIds != null) {
                        for (id in backStackStateIds) {
                            val parcelableArray = bundle
                                .getParcelableArray("android-support-nav:controller:backStackStates:" + id)
                            if (parcelableArray != null) {
                                val arrayDeque = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    arrayDeque.addLast(parcelable as NavBackStackEntryState)
                                }
                                mutableMap.put(id, arrayDeque)
                            }
                        }
                    }
                    // getBoolean returns false when the key is absent.
                    navController.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return navController
            }
        }
    }
}
