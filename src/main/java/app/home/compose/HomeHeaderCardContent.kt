/*
 * Draws the home header card: a full-width box with a vertical gradient, holding one row with a
 * cart badge, the title and greeting, a workspace selector pill and a trailing icon button. The
 * class only holds the two click callbacks and the workspace label, and its operator invoke reads
 * them while composing. Taps therefore go straight back to the caller, and no state is kept here.
 * Calling an instance like a function composes the header in place.
 */
package app.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.DesignEngineering

internal class HomeHeaderCardContent(
    private val onWorkspaceClick: () -> Unit,
    private val onIconButtonClick: () -> Unit,
    private val workspaceName: String
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // The padding is chained after the background, so the gradient fills the whole card,
        // including the 18 dp side insets and the 16 dp top and bottom insets, while only the row
        // is pushed inward.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            HomeColors.gradientStart,
                            HomeColors.gradientEnd
                        )
                    )
                )
                .padding(horizontal = 18.dp, vertical = 16.dp)
        ) {
            // Linha 1 — identidade
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tile is clipped to 13 dp corners before its background is drawn, so the
                // onCard fill takes the rounded shape. The 24 dp icon centred in the 44 dp tile
                // leaves 10 dp on each side.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(13.dp))
                        .background(HomeColors.onCard),
                    contentAlignment = Alignment.Center
                ) {
                    // The description is null, so accessibility services treat the cart as
                    // decorative; its tint reuses the gradient's top colour against the onCard
                    // tile.
                    Icon(
                        imageVector = Icons.Filled.ShoppingCart,
                        contentDescription = null,
                        tint = HomeColors.gradientStart,
                        modifier = Modifier.size(24.dp)
                    )
                }
                // The text column after this gap has weight 1f, so it takes all free width and
                // pushes the selector and button to the right edge even though the row uses
                // Arrangement.Start.
                Spacer(modifier = Modifier.width(12.dp))

                // Nome + subtítulo
                Column(modifier = Modifier.weight(1f)) {
                    // A letter spacing of -0.5 sp tightens the 19 sp extra-bold title.
                    Text(
                        text = "cesta pronta",
                        color = HomeColors.onCard,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = 19.sp,
                            fontWeight = FontWeight.ExtraBold,
                            letterSpacing = (-0.5).sp
                        )
                    )
                    // The greeting uses onCard at 85% alpha, so it sits visually below the title.
                    Text(
                        text = "olá, bora às compras?",
                        color = HomeColors.onCard.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp)
                    )
                }

                // Seletor de workspace: o toque chama onWorkspaceClick.
                Box(
                    modifier = DesignEngineering.pressBounce(
                        Modifier
                            .clip(DesignEngineering.smallShape)
                            .background(HomeColors.onCard.copy(alpha = 0.2f)),
                        onClick = onWorkspaceClick
                    )
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                ) {
                    // This row's padding is chained after the modifier returned by pressBounce, so
                    // the clipped 20% onCard pill covers the 10 dp by 6 dp inset around the label
                    // and arrow.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = workspaceName,
                            color = HomeColors.onCard,
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        // Because the arrow carries the description "Trocar", accessibility
                        // services announce the selector's action and not only its label.
                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = "Trocar",
                            tint = HomeColors.onCard,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The button is fixed at 32 dp, its slot content is homeHeaderButtonContent, and
                // taps go to onIconButtonClick.
                IconButton(
                    onClick = onIconButtonClick,
                    modifier = Modifier.size(32.dp),
                    content = homeHeaderButtonContent
                )
            }
        }
    }
}
