/*
 * A one-argument callback whose kind chooses the effect. Kinds 0, 2, 4 and 7 set the
 * `PopUpToBuilder` argument's `inclusive` to true; kinds 1, 3, 5 and any other value call `popUpTo`
 * on a `NavOptionsBuilder` with a route name and another instance; kind 6 does nothing.
 */
package app.screens

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class RouteNavigator(
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(options: Any?) {
        when (kind) {
            0 -> (options as PopUpToBuilder).inclusive = true
            1 -> (options as NavOptionsBuilder).popUpTo("auth", AUTH)
            2 -> (options as PopUpToBuilder).inclusive = true
            3 -> (options as NavOptionsBuilder).popUpTo("sync", SYNC)
            4 -> (options as PopUpToBuilder).inclusive = true
            5 -> (options as NavOptionsBuilder).popUpTo("home", HOME)
            6 -> {
                // callback that ignores its String argument
            }
            7 -> (options as PopUpToBuilder).inclusive = true
            else -> (options as NavOptionsBuilder).popUpTo("splash", SPLASH)
        }
    }

    /**
     * Each `_NAV_OPTIONS` instance passes a flag-setting instance; for example, `AUTH_NAV_OPTIONS`
     * (kind 1) hands over `AUTH` (kind 0).
     */
    companion object {
        val AUTH_NAV_OPTIONS = RouteNavigator(1)
        val SYNC = RouteNavigator(2)
        val SYNC_NAV_OPTIONS = RouteNavigator(3)
        val HOME_NAV_OPTIONS = RouteNavigator(5)
        val IGNORE_STRING = RouteNavigator(6)
        /**
         * Kind 8 reaches the `else` branch, which passes "splash".
         */
        val SPLASH_NAV_OPTIONS = RouteNavigator(8)
        val AUTH = RouteNavigator(0)
        val HOME = RouteNavigator(4)
        val SPLASH = RouteNavigator(7)
    }
}
