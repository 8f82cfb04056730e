/*
 * Draws the scan camera icon at 28 dp; no tint is passed, so Material3 uses the current content
 * color.
 */
package app.home.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CameraIconContent() {
    Icon(
        imageVector = Icons.Default.CameraAlt,
        contentDescription = "Escanear",
        modifier = Modifier.size(28.dp)
    )
}
