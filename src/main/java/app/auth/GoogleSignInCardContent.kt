/*
 * Fills a card with one centered row: a small circular badge holding the letter G, a gap, then the
 * label "Continuar com Google". It only draws, has no click handling of its own and does not use
 * the ColumnScope it receives.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Conteúdo do card Google
class GoogleSignInCardContent : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Spans the card's width with 16 dp horizontal and 14 dp vertical padding, centering the
        // content on both axes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Clip comes before background, so the fill is painted inside the circle instead of as
            // a square.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF4F4F5)),
                contentAlignment = Alignment.Center
            ) {
                // Takes labelMedium and overrides only color and weight, so the letter's size
                // follows the theme.
                Text(
                    text = "G",
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = Color(0xFF4285F4),
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Spacer(Modifier.width(10.dp))
            // Uses bodyMedium at semibold weight; size and line height stay those of the theme.
            Text(
                text = "Continuar com Google",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color(0xFF111827),
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}
