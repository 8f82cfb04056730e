/*
 * Holds a recomposition callback that calls LoginScreen or AdminScreen again with the same router,
 * actions and saved flags. The constructor used fixes the screen, and the third action's type
 * differs between the two.
 */
package app.auth

import androidx.compose.runtime.Composer
import app.compat.updateChangedFlags
import app.admin.AdminScreen
import app.screens.NavigationRouter

// Recompõe LoginScreen ou AdminScreen com os mesmos argumentos, conforme a variante
class ForwardingComposable : (Composer, Int) -> Unit {
    val variant: Int; val router: NavigationRouter; val firstAction: () -> Unit; val secondAction: () -> Unit; val thirdAction: Function<*>; val changedFlags: Int
    /**
     * Selects AdminScreen, where all three actions take no arguments.
     */
    constructor(router: NavigationRouter, firstAction: () -> Unit, secondAction: () -> Unit, thirdAction: () -> Unit, changedFlags: Int) {
        this.variant = 1; this.router = router; this.firstAction = firstAction; this.secondAction = secondAction; this.thirdAction = thirdAction; this.changedFlags = changedFlags
    }
    /**
     * Selects LoginScreen, where the third action receives two Strings.
     */
    constructor(router: NavigationRouter, firstAction: () -> Unit, thirdAction: (String, String) -> Unit, secondAction: () -> Unit, changedFlags: Int) {
        this.variant = 0; this.router = router; this.firstAction = firstAction; this.thirdAction = thirdAction; this.secondAction = secondAction; this.changedFlags = changedFlags
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = when (variant) {
        0 -> {
        val it = changedFlags
        // The saved flags get their lowest bit set and go through updateChangedFlags before being
        // passed down; the incoming changed value is not used.
        LoginScreen(router, firstAction, thirdAction as (String, String) -> Unit, secondAction, composer, updateChangedFlags(it or 1))
                    }
        else -> {
        val it = changedFlags
        AdminScreen(router, firstAction, secondAction, thirdAction as () -> Unit, composer, updateChangedFlags(it or 1))
                    }
}
}
