/*
 * Back-button icon for the top bar; the auto-mirrored arrow flips in right-to-left layouts.
 */
package app.pricelist.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val BackIconLambda: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar") }
