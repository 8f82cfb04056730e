/*
 * Draws a scanning viewfinder: rounded corner brackets at the four corners of the draw area, plus
 * a horizontal scan line whose height follows a progress value read from a Compose State on every
 * draw.
 */
package app.camera.screen

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class CrosshairCanvas(
    private val progressState: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // Sizes are converted from dp on each call, so the brackets keep the same physical size at
        // any screen density.
        val strokeWidth = with(scope) { 4.dp.toPx() }
        val lineLength = with(scope) { 30.dp.toPx() }
        val w = scope.size.width
        val h = scope.size.height

        // Each corner gets two lines that start at the exact corner point, one along the
        // horizontal edge and one along the vertical edge, each lineLength long and pointing
        // inward.
        scope.drawLine(primaryColor, Offset(0f, 0f), Offset(lineLength, 0f), strokeWidth, StrokeCap.Round)
        scope.drawLine(primaryColor, Offset(0f, 0f), Offset(0f, lineLength), strokeWidth, StrokeCap.Round)
        scope.drawLine(primaryColor, Offset(w, 0f), Offset(w - lineLength, 0f), strokeWidth, StrokeCap.Round)
        scope.drawLine(primaryColor, Offset(w, 0f), Offset(w, lineLength), strokeWidth, StrokeCap.Round)
        scope.drawLine(primaryColor, Offset(0f, h), Offset(lineLength, h), strokeWidth, StrokeCap.Round)
        scope.drawLine(primaryColor, Offset(0f, h), Offset(0f, h - lineLength), strokeWidth, StrokeCap.Round)
        scope.drawLine(primaryColor, Offset(w, h), Offset(w - lineLength, h), strokeWidth, StrokeCap.Round)
        scope.drawLine(primaryColor, Offset(w, h), Offset(w, h - lineLength), strokeWidth, StrokeCap.Round)

        // Progress 0 puts the line at the top edge and 1 at the bottom; for example, 0.5 with h =
        // 800 gives scanY = 400.
        val scanY = progressState.value * h
        // A wide translucent stroke drawn under a narrower solid one gives the line a glow; the
        // glow is inset 12 and the core 16 raw pixels from each side.
        scope.drawLine(
            accentColor.copy(alpha = 0.35f),
            Offset(12f, scanY),
            Offset(w - 12f, scanY),
            strokeWidth = with(scope) { 5.dp.toPx() },
            cap = StrokeCap.Round,
        )
        scope.drawLine(
            accentColor,
            Offset(16f, scanY),
            Offset(w - 16f, scanY),
            strokeWidth = with(scope) { 2.dp.toPx() },
            cap = StrokeCap.Round,
        )
    }
}
