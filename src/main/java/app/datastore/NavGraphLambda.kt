/*
 * The navigation graph: one destination per route, each drawn by the content lambdas of
 * app.screens, home, the market choice and the admin panel.
 */
package app.datastore

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.admin.AdminActions
import app.admin.AdminContent
import app.home.compose.HomeScreenContent
import app.home.compose.LocalSelectedMarket
import app.screens.navAction
import app.screens.NavContentLambda
import app.screens.RouteContentLambda
import app.screens.Screen
import app.screens.ScreenContentLambda
import com.garvotix.app.MainActivity

class NavGraphLambda(
    val activity: MainActivity,
    val navController: NavHostController,
    val selectedMarket: MutableState<String>,
    val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) {
        val nav = navController
        graph.composable("splash") { RouteContentLambda(nav, 3)(this, it) }
        graph.composable("auth") { RouteContentLambda(nav, 1)(this, it) }
        graph.composable("sync") { RouteContentLambda(nav, 2)(this, it) }
        graph.composable("correcao") { RouteContentLambda(nav, 0)(this, it) }
        graph.composable("home") {
            val scope = rememberCoroutineScope()
            CompositionLocalProvider(LocalSelectedMarket provides selectedMarket.value) {
                HomeScreenContent(
                    navAction(nav, 24),
                    AdminActions(activity, scope, 2),
                    { navAction(nav, 0)() },
                    { navAction(nav, 4)() },
                )()
            }
        }
        graph.composable("camera") { ScreenContentLambda(activity, nav, 2)(this, it) }
        graph.composable("carrinho") { ScreenContentLambda(activity, nav, 0)(this, it) }
        graph.composable("recibo") { ScreenContentLambda(activity, nav, 1)(this, it) }
        graph.composable(Screen.HISTORY.route) { ScreenContentLambda(activity, nav, 3)(this, it) }
        graph.composable(Screen.LISTA_COMPARAR.route) { ScreenContentLambda(activity, nav, 4)(this, it) }
        graph.composable("listas") { ScreenContentLambda(activity, nav, 5)(this, it) }
        graph.composable(Screen.LISTA_CRIAR.route) { ScreenContentLambda(activity, nav, 5)(this, it) }
        graph.composable("perfil") { ScreenContentLambda(activity, nav, 6)(this, it) }
        graph.composable("selecao") { NavContentLambda(0, selectedMarket, nav)(this, it) }
        graph.composable(Screen.ADMIN.route) {
            val scope = rememberCoroutineScope()
            AdminContent(
                navAction(nav, 23),
                AdminActions(activity, scope, 0),
                AdminActions(activity, scope, 1),
                AdminActions(activity, scope, 2),
            )
        }
    }
}
