/*
 * Draws the body of a card that shows a sync code, a button that copies the code to the clipboard,
 * and short captions, all inside a padded Column. The caller supplies the code, an Android Context
 * used only to reach the clipboard service, and a MutableState<Boolean> that the copy action sets
 * to true. The icon reads that same state, so a copy triggers a recomposition that swaps Share for
 * Check. Nothing here sets the flag back to false, so it stays true for as long as the caller
 * keeps that state.
 */
package app.auth

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.DesignEngineering
import app.ui.components.press

/**
 * Draws the card body in the caller's ColumnScope (`with(card) { invoke() }`); the code, context
 * and state are fixed at construction.
 */
internal class SyncCodeCardLambda(
    private val code: String,
    private val context: Context,
    private val copiedState: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() { Column(
        modifier = Modifier
            .padding(20.dp)
    ) {
        // Title and subtitle are fixed Portuguese strings in white, with the subtitle at 85% alpha
        // so it reads as secondary.
        Text(
            "Compartilhar Lista",
            style = MaterialTheme.typography.titleMedium.copy(
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
        )
        Text(
            "Envie o código de 6 dígitos para a família",
            style = MaterialTheme.typography.bodySmall.copy(
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 12.sp
            )
        )
        Spacer(Modifier.height(14.dp))
        // The code box takes weight 1f, so it fills whatever width is left after the 12.dp spacer
        // and the button's own size.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Code display
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(DesignEngineering.mediumShape)
                    .background(Color.White.copy(alpha = 0.18f))
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // A letter spacing of 6.sp spreads the characters apart; the string is shown
                // exactly as given, with no check on its length or on its being digits.
                Text(
                    code,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 22.sp,
                        letterSpacing = 6.sp
                    )
                )
            }
            Spacer(Modifier.width(12.dp))
            // Copy button
            Button(
                onClick = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
                    copiedState.value = true
                },
                modifier = Modifier.press {
                    // These are the same three steps as onClick: fetch the ClipboardManager from
                    // the context, store the code as plain text under the label "code", then set
                    // the flag, so the check mark appears only after setPrimaryClip has returned.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
                    copiedState.value = true
                },
                shape = DesignEngineering.mediumShape,
                colors = ButtonDefaults.buttonColors(Color.White, Color(0xFF1B8C42))
            ) {
                // Reading copiedState.value here subscribes this spot to the state, so a true
                // value from either copy path redraws it as Check; contentDescription is null, so
                // accessibility services get no label.
                Icon(
                    if (copiedState.value) Icons.Default.Check else Icons.Default.Share,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The closing caption warns that anyone holding the code can view and edit the list in
        // sync.
        Text(
            "Quem tiver o código poderá ver e editar a lista em sincronia",
            style = MaterialTheme.typography.labelSmall.copy(
                color = Color.White.copy(alpha = 0.75f),
                fontSize = 11.sp
            )
        )
    }
}
}
