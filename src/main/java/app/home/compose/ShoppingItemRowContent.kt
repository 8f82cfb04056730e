/*
 * Renders one row of a shopping list: a round check marker, a category icon, the item name with a
 * unit-price line and, for OCR items, an "OCR" chip, and the total at the right end. Only the
 * check marker depends on the Float state. Animating that state changes just the tick, while
 * everything else comes from the item. The icon is chosen on each composition from the item's
 * lowercased name and its category.
 */
package app.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Eco
import androidx.compose.material.icons.filled.LocalCafe
import androidx.compose.material.icons.filled.LocalDrink
import androidx.compose.material.icons.filled.LocalGroceryStore
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds the data for one row. checkAlpha is read through .value during composition, so a change to
 * it recomposes the row and both shows and resizes the tick.
 */
class ShoppingItemRowContent(
    private val item: HomeListItem,
    private val checkAlpha: androidx.compose.runtime.State<Float>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(Color.Transparent)
                    .border(2.dp, Color(0xFFD1D5DB), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // At or below 0.05 the tick is left out entirely, so near-zero values show only
                // the empty grey ring instead of a speck. Above that, the 14 dp tick is scaled by
                // the same value; for example, 0.5 draws it at half size.
                if (checkAlpha.value > 0.05f) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .scale(checkAlpha.value),
                        tint = HomeColors.accent
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(HomeColors.outline.copy(alpha = 0.08f))
                    .border(1.dp, HomeColors.outline.copy(alpha = 0.15f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                val itmName = item.name.lowercase()
                val cat = item.category
                // The first matching branch wins, so order matters: "café com leite" contains
                // "leite" and gets the drink icon before the café branch is tested. Names are
                // matched as lowercased substrings, but the category must equal the literal
                // exactly, so a category in different case falls through to the name checks or the
                // bag icon.
                val iconVec = when {
                    itmName.contains("arroz") || itmName.contains("feijao") || itmName.contains("feijão") || cat == "MERCEARIA" -> Icons.Default.LocalGroceryStore
                    itmName.contains("leite") || itmName.contains("queijo") || cat == "LATICÍNIOS" -> Icons.Default.LocalDrink
                    itmName.contains("cafe") || itmName.contains("café") || itmName.contains("suco") || cat == "BEBIDAS" -> Icons.Default.LocalCafe
                    itmName.contains("carne") || itmName.contains("frango") -> Icons.Default.Restaurant
                    itmName.contains("maca") || itmName.contains("banana") || itmName.contains("horti") -> Icons.Default.Eco
                    else -> Icons.Default.ShoppingBag
                }
                // The category icon carries the item name as its accessibility label, while the
                // check icon above has none.
                Icon(
                    imageVector = iconVec,
                    contentDescription = item.name,
                    modifier = Modifier.size(22.dp),
                    tint = HomeColors.outline
                )
            }
            Spacer(Modifier.width(12.dp))
            // The total is measured before this weighted column, which then takes whatever width
            // is left after the fixed 22, 12, 42 and 12 dp leading pieces. A long name therefore
            // wraps here instead of squeezing the price.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                Text(
                    text = item.name,
                    color = HomeColors.text,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                )
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier) {
                    // unitPrice follows a fixed quantity text; a missing one leaves it blank.
                    Text(
                        text = "1 un · ${item.unitPrice.orEmpty()}",
                        color = HomeColors.subtle,
                        style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp)
                    )
                    if (item.hasOcr) {
                        Spacer(Modifier.width(6.dp))
                        Box(
                            Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(HomeColors.chip)
                                .padding(horizontal = 5.dp, vertical = 2.dp)
                        ) {
                            Text(
                                text = "OCR",
                                color = HomeColors.accent,
                                style = MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
                            )
                        }
                    }
                }
            }
            // The total is shown exactly as the item provides it; no formatting or summing happens
            // here.
            Text(
                text = item.total.orEmpty(),
                color = HomeColors.text,
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 15.sp, fontWeight = FontWeight.ExtraBold),
                textAlign = TextAlign.End
            )
        }
    }
}
