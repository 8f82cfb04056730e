/*
 * The banners shown inside screens: the welcome card on home, which hides itself once the user
 * taps "Continuar", and the family-plan card of the profile.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Both public banners draw through the private Banner, so they share its card shape, orange tint
 * and button; only WelcomeBanner keeps state of its own.
 */
object InAppBanners {
    @Composable
    fun WelcomeBanner(onContinue: () -> Unit) {
        // rememberSaveable keeps the dismissal across recreation such as rotation; it is not
        // written to storage, so it lasts only as long as this saved state.
        var visible by rememberSaveable { mutableStateOf(true) }
        if (visible) {
            Banner("Bem-vindo ao Fechou o Carrinho", "Escaneie as etiquetas e acompanhe o gasto da compra.", "Continuar") {
                // The flag is cleared before the caller's callback runs, so the card goes away
                // whatever onContinue then does.
                visible = false
                onContinue()
            }
        }
    }

    @Composable
    fun FamilyPlanBanner(onClick: () -> Unit) {
        Banner("Compartilhe com a família", "Use o código de sincronização para montar a lista juntos.", "Compartilhar", onClick)
    }

    @Composable
    private fun Banner(title: String, text: String, action: String, onClick: () -> Unit) {
        // fillMaxWidth precedes the 16 dp side padding, so the card spans the available width less
        // 32 dp.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = DesignEngineering.mediumShape,
            colors = CardDefaults.cardColors(containerColor = Color(0xFFFF6B00).copy(alpha = 0.12f))
        ) {
            Column(Modifier.padding(16.dp)) {
                // These colours match AppColors.colorTitle and colorSubtitle but are written as
                // literals, so editing that palette leaves the banners unchanged.
                Text(title, color = Color(0xFF111827), fontWeight = FontWeight.Bold)
                Text(text, color = Color(0xFF6B7280), style = MaterialTheme.typography.bodySmall)
                Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF6B00))) { Text(action) }
            }
        }
    }
}
