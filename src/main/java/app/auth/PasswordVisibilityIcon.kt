/*
 * Draws the password field's toggle icon from a shared Boolean, reading it on every composition so
 * the icon follows each toggle.
 */
package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// Ícone de mostrar/ocultar senha
class PasswordVisibilityIcon(val passwordVisible: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A visible password shows the crossed-out eye and a hidden one shows the open eye; there
        // is no content description.
        Icon(
            imageVector = if (passwordVisible.value) Icons.Default.VisibilityOff
            else Icons.Default.Visibility,
            contentDescription = null,
            tint = Color(0xFF9CA3AF)
        )
    }
}
