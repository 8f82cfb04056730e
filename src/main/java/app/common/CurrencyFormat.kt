package app.common

fun formatCurrency(value: Double): String = app.format.formatCurrency(value)
