/*
 * The splash: the logo on green with light status-bar icons, then onFinish after a short pause.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Shows the splash and schedules its end. A DisposableEffect keyed on Unit runs once on entry, and
 * the object from ActivityWindowOrNavRestore kind 0 becomes its dispose handler. A LaunchedEffect
 * waits 1200 ms and then calls onFinish, while the column shows the cart icon, the name and the
 * tagline, centred on the primary colour.
 */
@Composable
fun SplashContent(onFinish: () -> Any) {
    val context = LocalContext.current
    // The result is cast to DisposableEffectResult. As SyncCodeCardLambda shows, its dispose sets
    // isAppearanceLightStatusBars back to true when the splash leaves composition.
    DisposableEffect(Unit) { ActivityWindowOrNavRestore(context, 0)(null) as DisposableEffectResult }
    // Keyed on Unit, so recomposition does not restart the timer. Leaving the composition before
    // 1200 ms cancels the coroutine, and onFinish is never called.
    LaunchedEffect(Unit) {
        delay(1200)
        onFinish()
    }
    Column(
        Modifier.fillMaxSize().background(colorPrimary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Default.ShoppingCart, null, Modifier.size(72.dp), tint = Color.White)
        Text("Fechou o Carrinho", color = Color.White, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.ExtraBold)
        Text("Suas compras sob controle", color = Color.White.copy(alpha = 0.85f))
    }
}
