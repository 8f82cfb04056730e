/*
 * Renders one of seven screens as a composable, chosen by the `kind` fixed at construction. Each
 * branch wires the screen's callbacks to `navAction`s built around `navController`,
 * each with its own numeric tag. Screens that show data read flows from the activity's repository
 * through `collectAsState`, so they recompose whenever a flow emits. Kinds 0 to 5 each pick a
 * fixed screen, and any other value falls through to the profile screen.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.camera.screen.CameraViewModel
import app.camera.screen.CameraScreen
import app.ocr.ScreensReal
import app.pricelist.ui.PriceListScreen
import app.pricelist.ui.PriceListViewModel
import com.garvotix.app.MainActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ScreenContentLambda(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any value outside 0..5, negatives included, renders the profile screen in the `else`
        // branch.
        when (kind) {
            0 -> {
                // `rememberCoroutineScope` keeps one scope across recompositions and cancels it
                // when this branch leaves composition, so work launched from the manual screen
                // stops with it.
                val scope = rememberCoroutineScope()
                ScreensReal.ManualScreen(PriceSubmitCallback(scope, activity, app.navigation.RouteController(navController)), navAction(navController, 6))
            }
            // Until the receipts flow emits, the screen receives an empty list, so it must handle
            // that case on first composition.
            1 -> ScreensReal.ReciboScreen(
                receipts = MainActivity.getRepository(activity).receipts.collectAsState(initial = emptyList()).value,
                onBack = navAction(navController, 8),
            )
            2 -> {
                // The factory has to be cast to the initializer type `viewModel()` expects;
                // `viewModel()` keeps one instance per owner, so the factory runs only when no
                // `CameraViewModel` exists yet.
                @Suppress("UNCHECKED_CAST")
                val vm = viewModel<CameraViewModel>(
                    initializer = ViewModelFactories(activity, 1) as CreationExtras.() -> CameraViewModel,
                )
                CameraScreen(vm, navAction(navController, 13))
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val vm = viewModel<PriceListViewModel>(
                    initializer = ViewModelFactories(activity, 2) as CreationExtras.() -> PriceListViewModel,
                )
                PriceListScreen(vm, navAction(navController, 14))
            }
            // `IGNORE_STRING` is `RouteNavigator` kind 6, whose `invoke` does nothing, so store
            // selections are dropped.
            4 -> ScreensReal.ComparadorScreen(
                receipts = MainActivity.getRepository(activity).receipts.collectAsState(initial = emptyList()).value,
                onStoreClick = RouteNavigator.IGNORE_STRING,
                onBack = navAction(navController, 18),
            )
            5 -> {
                val receipts by MainActivity.getRepository(activity).receipts.collectAsState(initial = emptyList())
                val lists by MainActivity.getRepository(activity).shoppingLists
                    .collectAsState(initial = emptyList())
                // `collectAsState()` without an initial value requires `countFlow` to be a
                // `StateFlow`; its current value is the first state.
                val activeListId by MainActivity.getRepository(activity).countFlow
                    .collectAsState()
                val scope = rememberCoroutineScope()
                ScreensReal.ListasScreen(
                    receipts = receipts,
                    lists = lists,
                    activeListId = activeListId,
                    onAddList = DispatchLambda(scope, activity, 0),
                    onDeleteList = DispatchLambda(scope, activity, 1),
                    onBack = navAction(navController, 19),
                )
            }
            else -> {
                val receipts by MainActivity.getRepository(activity).receipts.collectAsState(initial = emptyList())
                // For example, savings of 2.5 and 1.0 sum to 3.5, and an empty receipt list gives
                // zero.
                val totalSaved = receipts.sumOf { it.savings }
                ScreensReal.PerfilScreen(
                    totalSaved = totalSaved,
                    currentUser = "Usuário",
                    onSync = navAction(navController, 10),
                    onLogout = navAction(navController, 21),
                )
            }
        }
    }
}
