/*
 * Builds a PaddingDimension the way a call with default arguments does: bit 0 of defaults set
 * means the dp was left out (zero), otherwise value is taken in dp.
 */
package W0

import app.layout.PaddingDimension
import androidx.compose.ui.unit.dp

fun paddingDimension(value: Float, defaults: Int): PaddingDimension =
    if (defaults and 1 != 0) PaddingDimension() else PaddingDimension(value.dp)
