/*
 * The log-in screen. A session already kept goes straight on (onViewLocal). "Entrar" logs in with
 * the e-mail and password as typed, "Criar conta" and the Google card create the account (the
 * local session stand-in), "Pular" goes to the sync screen, the offline button straight home.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.screens.NavigationRouter
import app.sync.SessionManager

/**
 * A new SessionManager is built on every recomposition from the current context, and isLoggedIn is
 * read each time; when it is true nothing is drawn and the kept session goes straight to
 * onViewLocal.
 */
@Composable
fun AuthScreen(onLoggedIn: () -> Any, onSkipLogin: () -> Any, onViewLocal: () -> Any, onRegister: () -> Any) {
    val session = SessionManager(LocalContext.current)
    if (session.isLoggedIn) {
        // Keyed on Unit, the effect runs once while this branch stays in composition; calling
        // onViewLocal directly would repeat on every recomposition.
        LaunchedEffect(Unit) { onViewLocal() }
        // Returning early means no login form is composed for a kept session.
        return
    }
    // One register callback serves both the Google card and "Criar conta": it stores the e-mail
    // and password in the session, then calls onRegister.
    val register: (String, String) -> Unit = { email, password -> session.register(email, password); onRegister() }
    // Positional order matters: onGoogle and onRegister both get register, onSubmit logs in and
    // then calls onLoggedIn, onSkip calls onSkipLogin, and onOffline calls onViewLocal.
    LoginContent(register, { email, password -> session.login(email, password); onLoggedIn() }, { onSkipLogin() }, register, { onViewLocal() })
}

/** The lowered form ForwardingComposable recomposes: Google card, log in, skip. */
@Suppress("UNCHECKED_CAST")
fun LoginScreen(router: NavigationRouter, onGoogle: () -> Unit, onSubmit: (String, String) -> Unit, onSkip: () -> Unit, composer: Composer, changed: Int) {
    // The Google card here drops the e-mail and password and just calls onGoogle; onRegister and
    // onOffline are left to their defaults, so "Criar conta" also calls onGoogle and the offline
    // button calls onSkip.
    val content: @Composable () -> Unit = { LoginContent({ _, _ -> onGoogle() }, onSubmit, onSkip) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The two defaulted parameters fall back to earlier ones, so a caller passing three arguments gets
 * a screen where the Google card equals "Criar conta" and the offline button equals "Pular".
 */
@Composable
fun LoginContent(
    onGoogle: (String, String) -> Unit,
    onSubmit: (String, String) -> Unit,
    onSkip: () -> Unit,
    onRegister: (String, String) -> Unit = onGoogle,
    onOffline: () -> Unit = onSkip,
) {
    // The three states survive recomposition but start empty again whenever this screen leaves and
    // re-enters composition.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().background(Color(0xFFFFF8F0)).systemBarsPadding()
            .verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(Modifier.size(64.dp).clip(CircleShape).background(Color(0xFF1B8C42)), contentAlignment = Alignment.Center) {
            Icon(Icons.Default.ShoppingCart, null, tint = Color.White)
        }
        Text("Fechou o Carrinho", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = Color(0xFF111827))
        Text("Entre para guardar e sincronizar suas listas", color = Color(0xFF6B7280))
        // The card and "Criar conta" build SubmitFormAction with the same last argument 1 and
        // "Entrar" with 0; each receives both field states and a callback that casts its second
        // value to String.
        Card(
            onClick = SubmitFormAction({ e, p -> onGoogle(e, p as String) }, email, password, 1),
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) { GoogleSignInCardContent()(this) }
        OutlinedTextField(
            value = email.value, onValueChange = StateSetterAction(email, 0), modifier = Modifier.fillMaxWidth(),
            label = { Text("E-mail") }, leadingIcon = { EmailIconContent()() }, singleLine = true,
        )
        OutlinedTextField(
            value = password.value, onValueChange = StateSetterAction(password, 1), modifier = Modifier.fillMaxWidth(),
            label = { Text("Senha") }, leadingIcon = { LockIconContent()() }, singleLine = true,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = { IconButton(onClick = StateUpdateAction(passwordVisible, 0)) { PasswordVisibilityIcon(passwordVisible)() } },
        )
        // The e-mail and password are handed on exactly as typed; nothing here trims or checks
        // them.
        Button(onClick = SubmitFormAction({ e, p -> onSubmit(e, p as String) }, email, password, 0), modifier = Modifier.fillMaxWidth()) {
            Text("Entrar")
        }
        OutlinedButton(onClick = SubmitFormAction({ e, p -> onRegister(e, p as String) }, email, password, 1), modifier = Modifier.fillMaxWidth()) {
            Text("Criar conta")
        }
        // "Pular" and the offline button below are separate callbacks, but with onOffline
        // defaulted they run the same action.
        TextButton(onClick = onSkip) { Text("Pular") }
        Button(
            onClick = onOffline, modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF6B00).copy(alpha = 0.12f)),
        ) { OfflineSkipButtonContent()(this) }
    }
}
