/*
 * Draws a 20dp back arrow in the primary color, described as "Voltar" for accessibility; the
 * auto-mirrored icon flips in right-to-left layouts.
 */
package app.ocr

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors

@Composable
fun BackIconContent() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar", Modifier.size(20.dp), AppColors.colorPrimary)
}
