/*
 * Holds one callback and a case number. Invoking it composes a permission-denied view, one of two
 * banners, or the splash screen, passing the callback along; any case other than 0 to 2 shows the
 * splash screen.
 */
package app.camera.screen

import androidx.compose.runtime.Composable
import app.ui.components.InAppBanners
import app.ocr.ScreensReal

class ComposeRouterLambda(
        private val content: () -> Unit,
        private val case: Int,
    ) {
        @Composable
        operator fun invoke() {
            when (case) {
                0 -> PermissionDeniedContent(content)
                1 -> InAppBanners.FamilyPlanBanner(content)
                2 -> InAppBanners.WelcomeBanner(content)
                else -> ScreensReal.SplashScreen(content)
            }
        }
    }
