/*
 * Pieces of the detected-price sheet: the card of the recognised item, the round stepper buttons
 * and the quantity shown between them.
 */
package app.camera.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.formatCurrency
import app.model.CameraFrame

/** Name, price, the text read on the tag and the OCR confidence of [detected]. */
@Composable
fun DetectedPriceCardContent(detected: CameraFrame) {
    Column(Modifier.padding(16.dp)) {
        Text(detected.name, color = Color(0xFF111827), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(formatCurrency(detected.price), color = primaryColor, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        Text("Lido: ${detected.rawText}", color = Color(0xFF6B7280), fontSize = 12.sp)
        Text("OCR ${detected.confidence}%", color = ChipActive, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/** Round stepper button; the active one is filled with [ChipActive]. */
@Composable
fun CircleStepButton(label: String, active: Boolean = false, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.size(40.dp),
        shape = CircleShape,
        color = if (active) ChipActive else Color(0xFFEAE5DC),
        contentColor = if (active) Color.White else Color(0xFF111827),
    ) {
        Box(contentAlignment = Alignment.Center) { Text(label, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
    }
}

/** The current quantity, centred in its box. */
@Composable
fun QuantityValue(quantity: MutableState<Int>) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(quantity.value.toString(), color = Color(0xFF111827), fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
    }
}
