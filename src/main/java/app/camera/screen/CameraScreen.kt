/*
 * The camera screen: a viewfinder frame with the scan line; "Fotografar" asks for the CAMERA
 * permission, then takes a picture through the device's camera app (TakePicturePreview) and reads
 * its prices. One price opens the confirm sheet, several are listed to pick one, none (or a failure)
 * shows the message with the ways on. A value corrected on "correcao" comes back through this
 * entry's savedStateHandle ("ocr_price") and opens the sheet with it.
 */
package app.camera.screen

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.model.CameraFrame
import app.ocr.ParseNumberAction
import app.screens.NavContentLambda
import app.screens.NavigationRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collects the view model's state, asks for the camera permission when needed, takes a picture
 * preview, and applies any price left by the correction screen; the result layer then shows
 * progress, the confirm sheet, a pick list or the error card.
 */
@Composable
fun CameraScreen(vm: CameraViewModel, router: NavigationRouter) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Reads come from uiState while every write below goes to uiStateFlow.
    val state by vm.uiState.collectAsState()
    var denied by remember { mutableStateOf(false) }
    // The contract returns null when the camera app is cancelled, and then the state is left
    // untouched.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            // ProcessingState is set before the launch so the button disables and the overlay
            // shows at once, not when extraction starts.
            vm.uiStateFlow.value = ProcessingState
            // The coroutine belongs to this composition, so leaving the screen cancels a read in
            // progress.
            scope.launch { extractPricesFromBitmap(vm, bitmap) }
        }
    }
    // A refusal sets denied and swaps the whole screen for the permission message; a grant opens
    // the camera right away.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        denied = !granted
        if (granted) takePicture.launch(null)
    }
    // Checking first avoids the permission dialog when access is already granted.
    val capture = {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePicture.launch(null)
        } else {
            permission.launch(Manifest.permission.CAMERA)
        }
    }

    // The correction screen leaves its value in this entry's savedStateHandle before popping back.
    val handle = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.savedStateHandle
    // When the owner is not a NavBackStackEntry there is no handle, corrected stays null and the
    // effect below does nothing.
    val corrected = handle?.getStateFlow<Double?>("ocr_price", null)?.collectAsState()?.value
    // Keyed on the value, the effect reruns each time a new corrected price arrives.
    LaunchedEffect(corrected) {
        if (corrected != null) {
            val base = (vm.uiStateFlow.value as? SuccessState)?.prices?.firstOrNull()
            // With a success of [frame at 4.99] and a correction of 5.49, the state becomes [that
            // frame at 5.49], other fields kept; without a success a new "Produto identificado"
            // frame is made; either way one price means the sheet opens at once.
            vm.uiStateFlow.value = SuccessState(listOf(base?.copy(price = corrected) ?: CameraFrame("Produto identificado", corrected, "")))
            // Clearing the key turns corrected back to null, so the same price is not applied
            // again on the next recomposition.
            handle["ocr_price"] = null
        }
    }

    // The flag only turns false when a later request is granted.
    if (denied) {
        PermissionDeniedContent { permission.launch(Manifest.permission.CAMERA) }
        return
    }
    // The scan line runs 0 to 1 over 1800 ms at a constant speed and then reverses, indefinitely.
    val progress = rememberInfiniteTransition(label = "scan").animateFloat(
        0f, 1f, infiniteRepeatable(tween(1800, easing = LinearEasing), RepeatMode.Reverse), label = "scanLine",
    )
    Box(Modifier.fillMaxSize().background(Color.Black).systemBarsPadding()) {
        // The crosshair is drawn into a fixed 280×180 dp area at the centre and reads progress for
        // the scan line.
        Canvas(Modifier.align(Alignment.Center).size(280.dp, 180.dp)) { CrosshairCanvas(progress)(this) }
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Closing only navigates back; it does not reset the view model's state.
            IconButton(onClick = { router.navigateBack() }) { BoldXLabelSingleton.instance() }
            Surface(shape = RoundedCornerShape(50), color = primaryColor) { OfflineLabelSingleton.instance() }
        }
        Text(
            "Aponte para a etiqueta de preço",
            Modifier.align(Alignment.Center).padding(top = 220.dp),
            color = Color.White,
        )
        // Disabled while processing, so a second picture cannot start before the first is read.
        Button(
            onClick = capture,
            modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp),
            enabled = state !is ProcessingState,
            colors = ButtonDefaults.buttonColors(containerColor = accentColor),
        ) { Text("Fotografar", fontWeight = FontWeight.Bold) }
        // Navigation to a route goes through the router's navController, and capture is passed on
        // for the retry button.
        CameraResultLayer(
            { route -> router.navController.navigate(route) },
            state is ProcessingState, state, vm, router, capture,
        )
    }
}

/**
 * The result layer over the camera: [processing] = reading the picture, [onRetake] = take another
 * picture, [onNavigate] = go to a route ("carrinho" to type the price, "correcao" to correct it).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraResultLayer(
    onNavigate: (String) -> Unit,
    processing: Boolean,
    state: ShareState,
    vm: CameraViewModel,
    router: NavigationRouter,
    onRetake: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Going back to the initial state closes whatever sheet or card the layer is showing.
    val reset = { vm.uiStateFlow.value = InitialStateFactory.initialState }
    // The overlay is drawn on top of the rest regardless of the when branch below.
    if (processing) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(color = accentColor)
                Text("Lendo a etiqueta…", color = Color.White, modifier = Modifier.padding(top = 12.dp))
            }
        }
    }
    when (state) {
        is SuccessState -> {
            // Keyed on state, picked resets whenever a new state arrives: one price is picked at
            // once, two or more leave it null so the list shows.
            var picked by remember(state) { mutableStateOf(state.prices.singleOrNull()) }
            val frame = picked
            if (frame != null) {
                // The sheet reports the typed text and a quantity; saving repeats quantity times
                // and then resets and goes back.
                DetectedBottomSheet(frame, { text, quantity ->
                    // The typed text is read as ParseNumberAction reads it; text that does not
                    // parse keeps the recognised price. Going back must happen on the main thread.
                    ParseNumberAction(frame.price, { price ->
                        scope.launch(Dispatchers.Main) { saveRepeatedly(quantity, { reset(); router.navigateBack() }, vm, frame.copy(price = price)) }
                    }, mutableStateOf(text))()
                }, reset)
            } else {
                // Dismissing the list without choosing resets the state instead of keeping the
                // choice open.
                ModalBottomSheet(onDismissRequest = reset) {
                    Text("Escolha o preço", Modifier.padding(horizontal = 24.dp), fontWeight = FontWeight.ExtraBold)
                    // Setting picked recomposes this branch, which then shows the confirm sheet
                    // for that frame.
                    val pick = { f: CameraFrame -> picked = f }
                    LazyColumn(Modifier.padding(16.dp)) {
                        // One row per recognised price; the index picks the frame from
                        // state.prices.
                        items(state.prices.size) { NavContentLambda(1, state.prices, pick)(this, it) }
                    }
                }
            }
        }
        is ErrorState -> Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(state.message, fontWeight = FontWeight.Bold)
                    // Retrying resets first, then runs capture, which checks the permission again
                    // before opening the camera.
                    TextButton(onClick = { reset(); onRetake() }) { Text("Tentar de novo") }
                    // These two buttons leave the error state in place while navigating to the
                    // typing or correction route.
                    TextButton(onClick = { onNavigate("carrinho") }) { Text("Digitar manualmente") }
                    TextButton(onClick = { onNavigate("correcao") }) { Text("Corrigir") }
                }
            }
        }
        else -> Unit
    }
}

/** Shown when the CAMERA permission was refused; [onRequest] asks again. */
@Composable
fun PermissionDeniedContent(onRequest: () -> Any?) {
    // The message and button are centred on the screen's background colour.
    Column(
        Modifier.fillMaxSize().background(Color(0xFFFFF8F0)).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Permita o acesso à câmera", fontWeight = FontWeight.ExtraBold, color = Color(0xFF111827))
        Text(
            "A câmera é usada só para ler a etiqueta de preço.",
            Modifier.padding(vertical = 12.dp),
            color = Color(0xFF6B7280),
        )
        // Whatever onRequest returns is discarded.
        Button(onClick = { onRequest() }, colors = ButtonDefaults.buttonColors(containerColor = primaryColor)) {
            Text("Permitir câmera")
        }
    }
}
