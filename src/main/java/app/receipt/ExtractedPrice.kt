package app.receipt

/**
 * Resultado de uma extração de preço a partir de um texto.
 *
 * @property label Rótulo do preço.
 * @property value Valor numérico.
 * @property rawText Trecho original que gerou o match.
 * @property confidence Confiança da extração.
 */
public data class ExtractedPrice(
    val label: String,
    val value: Double,
    val rawText: String,
    val confidence: Int = 94,
)
