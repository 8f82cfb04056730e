package app.util

fun formatCurrency(value: Double): String = app.format.formatCurrency(value)
