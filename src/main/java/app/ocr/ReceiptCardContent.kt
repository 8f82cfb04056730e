/*
 * Draws a receipt card made of a title and store header, a faint divider, one row per scanned item
 * with its name and formatted price, a second divider and a bold total row. The item list and the
 * total arrive separately through the constructor: the total is shown as given and is never summed
 * from the items here. Both amounts go through formatCurrency, so prices and total always share
 * one format.
 */
package app.ocr

import app.model.CameraFrame
import app.format.formatCurrency
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AppColors

class ReceiptCardContent(
    private val items: List<CameraFrame>,
    private val total: Double,
) {
    /**
     * Declared as an extension on ColumnScope, so it can only be called where a ColumnScope
     * receiver exists. That receiver is never used, because the body opens its own padded Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                "Fechou o Carrinho",
                color = AppColors.colorPrimary,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 22.sp,
            )
            Text(
                "Supermercados BH · Belo Horizonte, MG",
                color = AppColors.colorSubtitle,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                "Cupom digital gerado offline",
                color = AppColors.colorSubtitle,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp),
            )

            Spacer(Modifier.height(16.dp))
            // The divider uses the title color at 8% alpha, so it reads as a faint rule rather
            // than a solid line.
            HorizontalDivider(color = AppColors.colorTitle.copy(alpha = 0.08f))
            Spacer(modifier = Modifier.height(14.dp))

            // With an empty list this hint replaces the rows, since the forEach below draws
            // nothing. The total row still renders with whatever total was passed in.
            if (items.isEmpty()) {
                Text(
                    "Nenhum item na lista ainda. Escaneie o primeiro produto.",
                    color = AppColors.colorSubtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(vertical = 8.dp),
                )
            }

            // SpaceBetween pushes each price to the right edge. Top alignment keeps the price
            // level with the first line of its name if the name takes more than one line.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        item.name,
                        color = AppColors.colorTitle,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        formatCurrency(item.price),
                        color = AppColors.colorTitle,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            Spacer(Modifier.height(14.dp))
            HorizontalDivider(color = AppColors.colorTitle.copy(alpha = 0.08f))
            Spacer(Modifier.height(14.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "TOTAL FINAL",
                    color = AppColors.colorTitle,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 18.sp,
                )
                // The total gets a larger size and its own color so it stands out from the item
                // prices above.
                Text(
                    formatCurrency(total),
                    color = AppColors.colorTotal,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 24.sp,
                )
            }
        }
    }
}
