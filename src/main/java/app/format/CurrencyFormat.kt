/*
 * Money as the app prints it, in Brazilian reais: 4.79 gives "R$ 4,79".
 */
package app.format

import java.text.NumberFormat
import java.util.Locale

fun formatCurrency(value: Double): String =
    NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(value).replace('\u00A0', ' ')
