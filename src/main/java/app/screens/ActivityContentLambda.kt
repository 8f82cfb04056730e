/*
 * Builds the activity's Compose tree in three levels. Any kind other than 0 launches a one-time
 * effect and draws a Shell with no top or bottom bar. The Shell's content is
 * ActivitySurfaceLambda, a full-screen background Surface that invokes kind 0. Kind 0 creates the
 * nav controller and the selected-market state and hands both to the navigation graph.
 */
package app.screens

import app.datastore.NavGraphLambda
import app.navhost.AppNavHost
import app.shell.Shell
import com.garvotix.app.MainActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import kotlin.jvm.internal.Lambda

/**
 * Activity content; [kind] 0 builds the navigation host, any other value the themed shell.
 */
class ActivityContentLambda(
    val activity: MainActivity,
    val kind: Int,
) : Lambda<Unit>(2) {

    @Composable
    operator fun invoke() {
        when (this.kind) {
            0 -> {
                val navController = rememberNavController()
                // Remembered, so the chosen market survives recomposition; it starts at this
                // default name.
                val selectedMarket = remember { mutableStateOf("Supermercados BH") }

                AppNavHost(
                    navController = navController,
                    builder = NavGraphLambda(
                        activity,
                        navController,
                        selectedMarket,
                        1
                    )
                )
            }

            else -> {
                // Keyed on Unit, so the effect runs once when this block enters composition.
                LaunchedEffect(Unit, ActivityStartEffect(activity, null))

                Shell(
                    showTopBar = false,
                    showBottomBar = false,
                ) {
                    ActivitySurfaceLambda(activity)()
                }
            }
        }
    }
}

class ActivitySurfaceLambda(
    val activity: MainActivity,
) : Lambda<Unit>(2) {

    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            // Kind 0 does not recurse, so this nesting stops after one level.
            ActivityContentLambda(activity, 0)()
        }
    }
}
