/*
 * The sync screen: the six-digit code to share (copied to the clipboard), the real-time switch,
 * a field to join another list by its code (only when a caller gives onJoin), and "Continuar".
 * Without a code given, the session's own is shown.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ocr.InputSubmitAction
import app.sync.SessionManager

/**
 * The code, title and switch are seeded from the arguments; the join field appears only when
 * onJoin is not null, and onContinue's result is discarded.
 */
@Composable
fun SyncScreen(code: String?, title: String?, realtime: Boolean, onJoin: ((String) -> Unit)?, onContinue: () -> Any, continueLabel: String?) {
    val context = LocalContext.current
    // Remembered with no key, the code is read once: a different code argument in a later
    // recomposition is not shown, and the session is consulted only when code is null.
    val syncCode = remember { code ?: SessionManager(context).syncCode }
    val copied = remember { mutableStateOf(false) }
    // The switch starts from realtime once; later changes to the realtime argument do not reset
    // it.
    val realtimeOn = remember { mutableStateOf(realtime) }
    val joinCode = remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().background(Color(0xFFFFF8F0)).systemBarsPadding()
            .verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // A null title falls back to the default heading; an empty string is shown as given.
        Text(title ?: "Sincronize sua lista", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = Color(0xFF111827))
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFF1B8C42))) {
            // The code card gets the copied state as well, so it redraws when copying flips that
            // flag.
            with(SyncCodeCardLambda(syncCode, context, copied)) { invoke() }
        }
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            // The switch writes straight into realtimeOn, which recomposes this card with the new
            // value.
            with(SyncCardContent(realtimeOn.value) { realtimeOn.value = it }) { invoke() }
        }
        // The copy action and the button label share copied, so the label changes once the action
        // sets it.
        OutlinedButton(onClick = ClipboardCopyAction(context, syncCode, copied), modifier = Modifier.fillMaxWidth()) {
            with(ShareButtonLabel(copied)) { invoke() }
        }
        if (onJoin != null) {
            OutlinedTextField(
                value = joinCode.value, onValueChange = { joinCode.value = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("Código de outra lista") }, singleLine = true,
            )
            // InputSubmitAction is given onJoin and the join-code state; what the field holds at
            // click time is what it reads.
            TextButton(onClick = InputSubmitAction(onJoin, joinCode, 0)) { Text("Entrar com código") }
        }
        // A null continueLabel shows "Continuar".
        Button(onClick = { onContinue() }, modifier = Modifier.fillMaxWidth()) { Text(continueLabel ?: "Continuar") }
    }
}
