/*
 * Builds the scrollable content of the detected-price sheet, where the user confirms or edits a
 * price and quantity before adding. The caller owns both MutableState holders: the text field and
 * the stepper write into them directly, and QuantityValue is given the same quantity holder.
 * DetectedPriceCardContent draws the item card from the CameraFrame. Nothing goes back to the
 * caller until a button is tapped: OK only calls onDismiss, while Adicionar hands the current raw
 * text and quantity to onAdd.
 */
package app.camera.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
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
import app.model.CameraFrame

@Composable
/**
 * Conteudo do bottom sheet de preco: handle, card do item detectado,
 * campos de preco e quantidade e botoes de acao.
 */
fun DetectedPriceSheetContent(
    priceText: MutableState<String>,
    detected: CameraFrame,
    quantity: MutableState<Int>,
    onDismiss: () -> Unit,
    onAdd: (String, Int) -> Unit
) {
    // Scroll is applied before padding, so the 24dp inset is part of the scrolled content and
    // moves with it. When the sheet is taller than the items, the column keeps them at the top.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Drag handle
        Box(
            modifier =
                Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .background(Color(0xFFEAE5DC), RoundedCornerShape(2.dp))
                    .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Preco detectado",
            color = Color(0xFF111827),
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold
        )

        Text(
            text = "Confirme ou edite antes de adicionar",
            color = Color(0xFF6B7280),
            fontSize = 12.sp
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Card com o item detectado
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color(0xFFFFF8F0)
                )
        ) {
            DetectedPriceCardContent(
                detected = detected
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Input manual de preco
        Text(
            text = "Preco unitario",
            color = Color(0xFF6B7280),
            fontSize = 12.sp
        )

        // The typed text goes into priceText unchanged, with no filtering or parsing here, so
        // onAdd later receives exactly the string shown in the field.
        OutlinedTextField(
            value = priceText.value,
            onValueChange = { priceText.value = it },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp)
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Quantidade
        Text(
            text = "Quantidade",
            color = Color(0xFF6B7280),
            fontSize = 12.sp
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            CircleStepButton(label = "-") {
                // Decrement clamps at 1: from 3 it becomes 2, and from 1 it stays 1 because 0 is
                // coerced up. A caller value of 0 becomes 1 on the first tap.
                quantity.value = (quantity.value - 1).coerceAtLeast(1)
            }

            Spacer(modifier = Modifier.width(8.dp))

            Surface(
                modifier = Modifier.size(width = 60.dp, height = 40.dp),
                shape = RoundedCornerShape(12.dp),
                color = Color.White,
                border =
                    BorderStroke(1.5.dp, Color(0xFF111827).copy(alpha = 0.12f))
            ) {
                // The holder is passed instead of its current Int, so QuantityValue receives the
                // same state that the stepper buttons write.
                QuantityValue(quantity = quantity)
            }

            Spacer(modifier = Modifier.width(8.dp))

            CircleStepButton(label = "+", active = true) {
                // Increment has no upper limit in this code; each tap adds one to the caller's
                // state.
                quantity.value = quantity.value + 1
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Botao secundario
            Button(
                onClick = onDismiss,
                modifier = Modifier.weight(1f).height(44.dp),
                shape = RoundedCornerShape(22.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFEAE5DC),
                        contentColor = Color(0xFF111827)
                    )
            ) {
                Text("OK", fontWeight = FontWeight.ExtraBold, fontSize = 12.sp)
            }

            // Botao de adicionar com o preco digitado
            Button(
                onClick = { onAdd(priceText.value, quantity.value) },
                modifier = Modifier.weight(1f).height(44.dp),
                shape = RoundedCornerShape(22.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = ChipActive
                    )
            ) {
                Text(
                    "Adicionar",
                    fontWeight = FontWeight.Black,
                    fontSize = 12.sp
                )
            }
        }
    }
}
