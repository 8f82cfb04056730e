package app.support

import app.format.formatCurrency

/** The price as the text stored beside it: 4.79 gives "R$ 4,79". */
fun Double.formatAsPrice(): String = formatCurrency(this)
