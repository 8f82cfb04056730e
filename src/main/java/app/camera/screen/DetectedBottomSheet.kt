/*
 * The sheet that opens over the camera with one recognised price: the price text starts as the
 * recognised value ("4,79") and the quantity at 1; both are edited in DetectedPriceSheetContent.
 */
package app.camera.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.model.CameraFrame
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetectedBottomSheet(frame: CameraFrame, onAdd: (String, Int) -> Unit, onDismiss: () -> Unit) {
    val priceText = remember(frame) { mutableStateOf(String.format(Locale("pt", "BR"), "%.2f", frame.price)) }
    val quantity = remember(frame) { mutableStateOf(1) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        DetectedPriceSheetContent(priceText, frame, quantity, onDismiss, onAdd)
    }
}
