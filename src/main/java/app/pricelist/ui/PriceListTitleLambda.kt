/*
 * Title slot for the price list top bar: bold text shown in the app bar.
 */
package app.pricelist.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val PriceListTitleLambda: @Composable () -> Unit = { Text("Meus Preços", fontWeight = FontWeight.Bold) }
