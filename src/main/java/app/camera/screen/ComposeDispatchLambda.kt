/*
 * Composes one of several screens or components chosen by case. It casts three untyped values to
 * the parameter types that the chosen target expects. Extra and callback swap roles between cases,
 * and any case other than 0 to 4 falls to NavEntryHost.
 */
package app.camera.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.glance.GlanceModifier
import app.ui.components.InAppBanners
import app.home.compose.HomeColors
import app.layout.AxisAlignment
import app.model.CameraFrame
import androidx.navigation.NavBackStackEntry
import app.ocr.ScreensReal
import app.ui.AppScaffold
import app.ui.NavEntryHost

class ComposeDispatchLambda(
        private val subject: Any?,
        private val extra: Any?,
        private val callback: Any?,
        private val case: Int,
    ) {
        @Composable
        operator fun invoke() {
            when (case) {
                // For function types, the cast checks only the function's arity at runtime, so a
                // lambda with wrong parameter types fails only when it is invoked.
                0 -> DetectedBottomSheet(subject as CameraFrame, callback as (String, Int) -> Unit, extra as () -> Unit)
                1 -> HomeColors.Chip(subject as String, extra as () -> Unit, callback as () -> Unit)
                2 -> AppScaffold(subject as GlanceModifier, extra as AxisAlignment, callback as @Composable () -> Unit)
                3 -> ScreensReal.ComparadorScreen(subject as List<*>, callback as (Any?) -> Unit, extra as () -> Unit)
                4 -> ScreensReal.SelecaoMercadoScreen(subject as String, callback as (Any?) -> Unit, extra as () -> Unit)
                else -> NavEntryHost(subject as NavBackStackEntry, extra as SaveableStateHolder, callback as @Composable () -> Unit)
            }
        }
    }
