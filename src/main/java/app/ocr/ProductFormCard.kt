/*
 * Draws a product form inside a column: a name field, up to three category chips, a price field
 * and a confirm button. The text fields write straight into the MutableState objects the caller
 * passes in, and tapping a chip replaces the selected category. The caller therefore owns all form
 * state and sees every edit as it happens. The button hands onConfirm and the name and price
 * states to SubmitFormAction.
 */
package app.ocr

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.auth.StateSetterAction
import app.auth.SubmitFormAction

/**
 * Draws the form when invoked from a column-scoped slot.
 */
class ProductFormCard(
    val onConfirm: (String, Any) -> Unit,
    val nameState: MutableState<String>,
    val categories: List<String>,
    val selectedCategory: MutableState<String>,
    val priceState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.layout.ColumnScope) {
        // The 20 dp padding surrounds the whole form, and Arrangement.Top stacks the children from
        // the top, with gaps set only by the Spacers.
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.Top) {
            Text(
                text = "Nome do produto",
                color = ScreensReal.colorTitle,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The field shows nameState and writes each edit back through StateSetterAction, so
            // the text on screen follows the state value.
            OutlinedTextField(
                value = nameState.value,
                onValueChange = StateSetterAction(nameState, 8),
                modifier = Modifier.fillMaxWidth(),
                placeholder = ShareButtonLabel.namePlaceholder,
                shape = RoundedCornerShape(12.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Categoria",
                color = ScreensReal.colorTitle,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Only the first three categories get a chip, so a shorter list yields fewer chips
                // and an empty list an empty row. If the selection matches none of them, no chip
                // is highlighted, and duplicate names highlight together.
                categories.take(3).forEach { cat ->
                    val selected = cat == selectedCategory.value
                    // Selection is decided by string equality. For example, with categories A, B
                    // and C and selection B, only the middle chip takes the primary background and
                    // white text.
                    val catBg = if (selected) ScreensReal.colorPrimary else ScreensReal.colorMuted
                    val catFg = if (selected) androidx.compose.ui.graphics.Color.White else ScreensReal.colorTitle
                    // Clip comes before background and click, so both follow the rounded shape.
                    // Padding comes last, so it spaces the label inside the clipped, coloured and
                    // clickable area.
                    androidx.compose.foundation.layout.Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(catBg)
                            .clickable { selectedCategory.value = cat }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                    ) {
                        Text(
                            text = cat,
                            color = catFg,
                            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Preço unitário (R\$)",
                color = ScreensReal.colorTitle,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The price is stored exactly as typed, with no conversion at this point.
            OutlinedTextField(
                value = priceState.value,
                onValueChange = StateSetterAction(priceState, 9),
                modifier = Modifier.fillMaxWidth(),
                placeholder = ShareButtonLabel.pricePlaceholder,
                shape = RoundedCornerShape(12.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // SubmitFormAction receives the states rather than their values, so it reads whatever
            // name and price hold at click time.
            Button(
                onClick = SubmitFormAction(onConfirm, priceState, nameState, 2),
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ScreensReal.colorPrimary),
                content = ShareButtonLabel.confirmButtonContent,
            )
        }
    }
}
