/*
 * Shared shapes of the app's cards and pills, and the press feedback that makes a tapped element
 * shrink a little while the finger is down.
 */
package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

object DesignEngineering {
    val smallShape = RoundedCornerShape(10.dp)
    val mediumShape = RoundedCornerShape(14.dp)

    /** The press feedback plus a click that calls [onClick]. */
    fun pressBounce(modifier: Modifier, onClick: () -> Unit): Modifier =
        modifier.press(onClick).clickable(onClick = onClick)
}

/**
 * Visual only: the element scales to 96 % while pressed. The events are watched, not consumed, so
 * the element's own click handler still runs; [onPress] is left to that handler.
 */
fun Modifier.press(onPress: () -> Unit): Modifier = composed {
    var pressed by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (pressed) 0.96f else 1f, label = "press")
    scale(scale).pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            pressed = true
            waitForUpOrCancellation(PointerEventPass.Initial)
            pressed = false
        }
    }
}
