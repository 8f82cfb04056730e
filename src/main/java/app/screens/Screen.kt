/*
 * The destinations that NavigationRouter reaches through RouteController.navigateTo, with their
 * route names, and the pop-up options used when a route is left or reached.
 */
package app.screens

enum class Screen(val route: String) {
    HISTORY("historico"),
    LISTA_CRIAR("lista_criar"),
    LISTA_COMPARAR("comparador"),
    ADMIN("admin"),
}

/**
 * Leaving splash, auth or sync removes that screen from the back stack, so Back never returns to
 * it; going to auth from elsewhere (log out) removes home.
 */
fun navOptionsFor(from: String?, to: String): RouteNavigator? = when {
    from == "splash" -> RouteNavigator.SPLASH_NAV_OPTIONS
    from == "auth" -> RouteNavigator.AUTH_NAV_OPTIONS
    from == "sync" -> RouteNavigator.SYNC_NAV_OPTIONS
    to == "auth" -> RouteNavigator.HOME_NAV_OPTIONS
    else -> null
}
