/*
 * The OCR correction screen: a green top bar with back, then the correction card, whose text
 * starts as [price] ("0,00" style). Confirming hands the parsed number to onCorrection.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Lays out the OCR price correction screen as a column with a top bar (back button and title)
 * above a white rounded card. The screen creates the editable price text itself, formatted from
 * [price]. It passes that text state and onCorrection into OcrCorrectionCard, whose result draws
 * the card's body, so the card edits the same text this screen seeded.
 */
val PhotoPlaceholderBackground = Color(0xFFEAE5DC)
val PhotoPlaceholderText = Color(0xFF6B7280)
val TopBarBackground = Color(0xFF1B8C42)

@Composable
fun CorrecaoOcrScreenReal(price: Double, onCorrection: (Double) -> Unit, onBack: () -> Unit) {
    // Keyed on price, so a new price resets the text and drops edits made for the old one. The
    // pt-BR locale writes a comma as the decimal separator, so 3.5 becomes "3,50".
    val text = remember(price) { mutableStateOf(String.format(Locale("pt", "BR"), "%.2f", price)) }
    Column(Modifier.fillMaxSize().background(ScreenBackground)) {
        // statusBarsPadding comes after background, so the bar colour also fills the area behind
        // the status bar while the icon and title sit below it.
        Row(
            Modifier.fillMaxWidth().background(TopBarBackground).statusBarsPadding().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar", tint = Color.White) }
            Text("Corrigir preço", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Card(
            Modifier.fillMaxWidth().padding(16.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // OcrCorrectionCard is built with the price, the callback and the shared text state,
            // and the result is invoked with this card's ColumnScope.
            OcrCorrectionCard(price, onCorrection, text)(this)
        }
    }
}
