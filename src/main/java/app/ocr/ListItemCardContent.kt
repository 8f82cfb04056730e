/*
 * Draws one shopping list as a card row holding a list icon, a gap and the bold list name, which
 * all turn white when the list's id equals selectedId and use the app colors otherwise.
 */
package app.ocr

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import model.ShoppingList

class ListItemCardContent(private val item: ShoppingList, private val selectedId: Long) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.List,
                contentDescription = null,
                tint = if (item.id == selectedId) Color.White else AppColors.colorPrimary
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                item.name,
                color = if (item.id == selectedId) Color.White else AppColors.colorTitle,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
