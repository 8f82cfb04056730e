/*
 * Colours of the camera screen: the viewfinder brackets, the scan line and the active chip.
 */
package app.camera.screen

import androidx.compose.ui.graphics.Color

val primaryColor = Color(0xFF1B8C42)
val accentColor = Color(0xFFFF6B00)
val ChipActive = accentColor
