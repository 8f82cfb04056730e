/*
 * The profile: the user and the total saved on a green card, the location, the family banner,
 * "Sincronizar" and "Sair" (which ends the local session first).
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCurrency
import app.sync.SessionManager
import app.ui.components.InAppBanners

/**
 * Lays out the profile as a scrolling column with 12dp between items, inside the system bars. The
 * first card, in the primary colour, holds two InfoRowCard rows: the current user, and totalSaved
 * formatted by formatCurrency. Below it are the location card and the family plan banner. The
 * banner and the "Sincronizar" button share the same onSync callback, while "Sair" runs the
 * session logout before onLogout.
 */
@Composable
fun PerfilContent(totalSaved: Double, currentUser: String, onSync: () -> Any, onLogout: () -> Any) {
    // Built from the composition's context on each recomposition. Only the Sair click uses it.
    val session = SessionManager(LocalContext.current)
    Column(
        Modifier.fillMaxSize().background(ScreenBackground).systemBarsPadding()
            .verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Perfil", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = ScreensReal.colorTitle)
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ScreensReal.colorPrimary)) {
            InfoRowCard(Icons.Default.Person, currentUser, "Conta")
            InfoRowCard(Icons.Default.Savings, formatCurrency(totalSaved), "Economia total")
        }
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) { LocationCardContent() }
        // The banner's action is the same onSync call as the button below.
        InAppBanners.FamilyPlanBanner { onSync() }
        Button(onClick = { onSync() }, modifier = Modifier.fillMaxWidth()) { Text("Sincronizar") }
        // The local logout runs first, so the session is already ended when onLogout is called.
        OutlinedButton(onClick = { session.logout(); onLogout() }, modifier = Modifier.fillMaxWidth()) { Text("Sair") }
    }
}
