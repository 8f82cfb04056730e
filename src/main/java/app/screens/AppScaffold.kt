/*
 * The activity's Compose content (MainActivity.setContent): the start effect, the themed shell
 * and the navigation host, built by ActivityContentLambda.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.sync.PriceSyncRepository
import com.garvotix.app.MainActivity
import com.garvotix.app.data.local.AppDatabase

@Composable
fun AppScaffold(repository: Lazy<PriceSyncRepository>, database: AppDatabase) {
    ActivityContentLambda(LocalContext.current as MainActivity, 1)()
}
