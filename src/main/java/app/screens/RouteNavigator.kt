/*
 * A one-argument callback whose kind chooses the effect. Kinds 0, 2, 4 and 7 set the `H_2`
 * argument's `a` to true; kinds 1, 3, 5 and any other value call `a` on a `D_2` with a route name
 * and another instance; kind 6 does nothing.
 */
package app.screens

import f1.D_2
import f1.H_2

class RouteNavigator(
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as H_2).a = true
            1 -> (p1 as D_2).a("auth", AUTH)
            2 -> (p1 as H_2).a = true
            3 -> (p1 as D_2).a("sync", SYNC)
            4 -> (p1 as H_2).a = true
            5 -> (p1 as D_2).a("home", HOME)
            6 -> {
                // callback that ignores its String argument
            }
            7 -> (p1 as H_2).a = true
            else -> (p1 as D_2).a("splash", SPLASH)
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
