/*
 * The receipt screen: the newest receipt (the active list's) on a white card, and a button that
 * shares its total through the system chooser. With no receipt the card shows its empty hint and
 * R$ 0,00.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sync.Receipt
import app.ui.AppColors

/**
 * Shows one receipt: the entry with the greatest createdAt is picked, and its items and total feed
 * ReceiptCardContent. The same total goes to ShareReceiptAction, built with the current context,
 * which serves as the share button's click handler. With an empty list the receipt is null, so the
 * card gets no items and a total of 0.0, and the share action is built with 0.0.
 */
@Composable
fun ReceiptScreenContent(receipts: List<Receipt>, onBack: () -> Any) {
    // maxByOrNull keeps the first of equal maxima, so of two receipts with the same createdAt the
    // one earlier in the list wins.
    val receipt = receipts.maxByOrNull { it.createdAt }
    val total = receipt?.total ?: 0.0
    Column(
        Modifier.fillMaxSize().background(ScreenBackground).systemBarsPadding()
            .verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        ScreenHeader("Recibo", onBack)
        Spacer(Modifier.height(12.dp))
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            // ReceiptCardContent is constructed with the items and total and then invoked inside
            // its own scope. orEmpty turns a missing receipt into an empty item list.
            with(ReceiptCardContent(receipt?.items.orEmpty(), total)) { invoke() }
        }
        Spacer(Modifier.height(16.dp))
        // The action object itself is the onClick handler, so it holds the total of this
        // composition. A recomposition with new receipts builds a new one.
        Button(
            onClick = ShareReceiptAction(LocalContext.current, total),
            modifier = Modifier.fillMaxWidth().height(50.dp),
            shape = RoundedCornerShape(25.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.colorPrimary),
        ) {
            Text("Compartilhar", fontWeight = FontWeight.Bold)
        }
    }
}
