/*
 * Draws the correction form in a padded column: a photo placeholder, a confidence badge, a price
 * field and a full-width confirm button. The field reads and writes a MutableState supplied by the
 * caller, so typed text lives outside this card. Pressing the button hands that same state to
 * ParseNumberAction, which reads the text only at click time and reports the parsed number through
 * onCorrection.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Card content: photo crop placeholder, OCR confidence badge, editable price and confirm button. */
class OcrCorrectionCard(
    private val value: Double,
    private val onCorrection: (Double) -> Unit,
    private val currentText: MutableState<String>
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(Modifier.padding(20.dp)) {
            // Clip comes before background so the grey fill itself gets the rounded corners; in
            // the other order the fill would stay square.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(130.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(PhotoPlaceholderBackground),
                contentAlignment = Alignment.Center
            ) {
                Text("Recorte da foto da etiqueta", color = PhotoPlaceholderText)
            }
            Spacer(Modifier.height(12.dp))
            // The badge tints its background with the top bar colour at 12% alpha and uses the
            // full colour for its text.
            Box(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(TopBarBackground.copy(alpha = 0.12f))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // The percentage is fixed text and is not computed from any recognition result.
                Text(
                    "Confiança do OCR: 94%",
                    color = TopBarBackground,
                    style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
                )
            }
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = currentText.value,
                onValueChange = remember { { text: String -> currentText.value = text } },
                modifier = Modifier.fillMaxWidth(),
                label = ShareButtonLabel.priceFieldLabel,
                shape = RoundedCornerShape(12.dp)
            )
            Spacer(Modifier.height(20.dp))
            // Keyed on value and onCorrection, so a new action is built when either one changes.
            // The state is passed by reference, so the action always parses whatever text is in it
            // at the moment of the click.
            Button(
                onClick = remember(value, onCorrection) { ParseNumberAction(value, onCorrection, currentText) },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(containerColor = TopBarBackground),
                content = ShareButtonLabel.confirmButtonContent
            )
        }
    }
}
