/*
 * The admin panel: sync the pending prices, recreate the default list, check for an app update.
 * AdminScreen is the lowered form ForwardingComposable recomposes; AdminActions are what the
 * navigation graph hands it (each ends in a Toast with its result).
 */
package app.admin

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.network.NetworkClients
import app.pricelist.ui.syncMessage
import app.pricing.RepositoryHolder
import app.pricing.UpdateChecker
import app.screens.NavigationRouter
import app.screens.ensureDefaultList
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A composable lambda with no parameters is called from plain code with a Composer and the changed
 * bits, so casting it to (Composer, Int) -> Unit lets this plain function run AdminContent inside
 * the caller's composition with the four callbacks it was given.
 */
@Suppress("UNCHECKED_CAST")
fun AdminScreen(onBack: NavigationRouter, onSyncNow: () -> Unit, onResetList: () -> Unit, onCheckUpdate: () -> Unit, composer: Composer, changed: Int) {
    // The lambda only captures the callbacks; AdminContent does nothing until the invoke below
    // hands it the composer.
    val content: @Composable () -> Unit = { AdminContent(onBack, onSyncNow, onResetList, onCheckUpdate) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * Draws the header and three full-width buttons, each passing its callback through unchanged; no
 * state is kept here, so every recomposition draws the same screen.
 */
@Composable
fun AdminContent(onBack: NavigationRouter, onSyncNow: () -> Unit, onResetList: () -> Unit, onCheckUpdate: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFFFFF8F0)).statusBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The router is invoked as a function on click; "Voltar" is the icon's content
            // description.
            IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar") }
            Text("Painel admin", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
        // The three buttons run in the order they are listed, top to bottom; their callbacks come
        // from the caller, not from this screen.
        Button(onClick = onSyncNow, Modifier.fillMaxWidth()) { Text("Sincronizar pendentes") }
        Button(onClick = onResetList, Modifier.fillMaxWidth()) { Text("Recriar lista padrão") }
        Button(onClick = onCheckUpdate, Modifier.fillMaxWidth()) { Text("Verificar atualização") }
    }
}

/** Kind 0 syncs the pending prices, 1 recreates the default list, any other checks for an update. */
class AdminActions(val activity: MainActivity, val scope: CoroutineScope, val kind: Int) : () -> Unit {
    /**
     * Each call launches a new coroutine, so two quick taps run the action twice and show two
     * toasts.
     */
    override fun invoke() {
        // The main dispatcher is where the Toast at the end must be shown.
        scope.launch(Dispatchers.Main) {
            val message = when (kind) {
                // The repository taken from the activity is wrapped in RepositoryHolder and
                // invoked, and syncMessage turns that result into the text shown.
                0 -> syncMessage(RepositoryHolder(MainActivity.getRepository(activity))())
                // The message is fixed and is only shown after ensureDefaultList returns.
                1 -> { ensureDefaultList(activity); "Lista padrão pronta" }
                else -> {
                    // The cast requires the application to be a GarvoTixApplication; any other
                    // application type throws ClassCastException here.
                    val update = UpdateChecker(NetworkClients(), (activity.application as GarvoTixApplication).updateUrl).fetchVersionInfo()
                    // When info is null the template prints the word null in place of the version
                    // name.
                    if (update.shouldUpdate) "Nova versão ${update.info?.versionName} disponível" else "O app está atualizado"
                }
            }
            // If any branch throws, the coroutine stops before this line and no toast appears.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
