/*
 * Turns OCR text into prices and product names. The regexes find candidate price strings,
 * parsePrice converts one to a Double, and isPlausiblePrice and isUnitNearby filter candidates.
 * extractProductName picks a name from the match's line, the line before it, or the longest usable
 * line. It keeps no state.
 */
package app.receipt

/**
 * Expressões regulares e rotinas para extrair preços e nomes de produtos de texto de OCR.
 */
public object PriceParser {
    /**
     * Preço com vírgula decimal (padrão Brasil).
     * Ex: 4,79 | 1.234,56 | 134,00
     */
    public val PRICE_WITH_CENTS: Regex = Regex(
        "\\b\\d{1,3}(?:\\.\\d{3})*,\\d{2}\\b"
    )

    /**
     * Preço com espaço como separador decimal.
     * Ex: 1 39, 7 50, 1 61
     * O número após o espaço deve ter exatamente 2 dígitos.
     */
    public val PRICE_WITH_SPACE_CENTS: Regex = Regex(
        "\\b\\d{1,3}\\s+\\d{2}\\b"
    )

    /**
     * Preço com ponto decimal.
     * Ex: 4.79 | 134.00
     */
    public val PRICE_WITH_DOT_CENTS: Regex = Regex(
        "\\b\\d{1,3}\\.\\d{2}\\b"
    )

    /**
     * Preço com prefixo de moeda opcional (R$, RS, $), sem diferenciar maiúsculas de minúsculas.
     */
    public val PRICE_WITH_CURRENCY: Regex = Regex(
        "(?:R\\$\\s*|RS\\s*|\\$\\s*)?\\b\\d{1,3}(?:\\.\\d{3})*(?:[,\\s.]\\d{2})\\b|(?:R\\$\\s*|RS\\s*|\\$\\s*)\\d+(?:[,\\s.]\\d{1,2})?",
        RegexOption.IGNORE_CASE,
    )

    /**
     * Limpa um texto removendo caracteres especiais, mantendo letras, dígitos e espaços.
     */
    public fun normalizeText(text: String): String {
        // Every character that is not a Unicode letter, an ASCII digit or whitespace becomes a
        // space, then runs of whitespace (newlines included) collapse to one space; e.g.
        // "Leite-Integral 1L!" gives "Leite Integral 1L".
        return text
            .replace(Regex("[^\\p{L}0-9\\s]"), " ")
            .replace(Regex("\\s+"), " ")
            .trim()
    }

    /**
     * Converte um preço em formato de string para Double com parsing robusto.
     * Trata formatos: "4,79" | "4.79" | "4 79" | "1 39" | "R$ 4,79"
     */
    public fun parsePrice(priceStr: String): Double {
        // Strips R$, RS (any case) and a bare $ so that only digits and separators remain.
        val clean = priceStr
            .replace(Regex("(?i)r[s$]\\$?"), "")
            .replace("$", "")
            .trim()

        val normalized = when {
            // Padrão com espaço: "1 39" -> "1.39"
            clean.contains(" ") && !clean.contains(",") && !clean.contains(".") -> clean
                .split(Regex("\\s+"))
                .let { parts ->
                    if (parts.size == 2 && parts[1].length in 1..2) {
                        "${parts[0]}.${parts[1]}"
                    } else {
                        // More than two groups, or a last group longer than two digits, are joined
                        // as one integer, e.g. "1 2 3" gives 123.
                        clean.replace(" ", "")
                    }
                }

            // Padrão com ponto: "4.79"; sem 2 casas após o ponto, ele é tratado como milhar
            clean.contains(".") && !clean.contains(",") ->
                if (clean.matches(Regex(".*\\.\\d{2}"))) {
                    // Two digits after the last dot mean a decimal dot: "4.79" gives 4.79.
                    clean.replace(" ", "")
                } else {
                    // "1.234" has no two-digit tail, so its dot is read as a thousands separator
                    // and it gives 1234.0.
                    clean
                        .replace(" ", "")
                        .replace(".", "")
                        .replace(",", ".")
                }

            // Padrão Brasil: "4,79" ou "1.234,56"
            else -> clean
                .replace(" ", "")
                .replace(".", "") // remove milhar
                .replace(",", ".") // troca decimal
        }

        // Unparseable text yields 0.0, which isPlausiblePrice rejects because it is below 0.10.
        return normalized.toDoubleOrNull() ?: 0.0
    }

    /**
     * Valida se um valor é plausível como preço de produto.
     */
    public fun isPlausiblePrice(value: Double): Boolean =
        value >= 0.10 && value <= 2000.0

    /**
     * Extrai o nome do produto pelo contexto da linha.
     *
     * Estratégia:
     * 1. Pega a linha inteira em torno do preço.
     * 2. Remove o texto do preço e limpa caracteres especiais.
     * 3. Mantém o trecho limpo se for "suficiente" (≥ 3 caracteres, ≥ 2 letras).
     * 4. Caso contrário, tenta a linha anterior à linha do preço, se não for cabeçalho.
     * 5. Último recurso: a linha limpa mais longa que não seja cabeçalho, ou texto genérico.
     */
    public fun extractProductName(
        rawText: String,
        matchStart: Int,
        matchEnd: Int,
        allLines: List<String>,
        priceText: String,
    ): String {
        // 1. Linha em torno do match
        val lineStart = rawText.lastIndexOf('\n', matchStart).takeIf { it >= 0 } ?: 0
        // lastIndexOf points at the newline itself, so matchLine can start with it; trimming and
        // normalizeText remove it.
        val lineEnd = rawText.indexOf('\n', matchEnd).takeIf { it >= 0 } ?: rawText.length
        val matchLine = rawText.substring(lineStart, lineEnd)

        // 2. Remove o preço e limpa a linha
        val cleaned = matchLine
            .replace(priceText, "")
            .trim()
            .let { normalizeText(it) }

        if (isMeaningfulName(cleaned)) {
            return cleaned
        }

        // 4. Tenta linha anterior (produto em uma linha, preço em outra)
        val prevLine = allLines
            .indexOfFirst { it.contains(priceText) || it.trim() == priceText.trim() }
            .takeIf { it > 0 }
            ?.let { idx -> allLines[idx - 1] }

        // prevLine is the line before the first entry of allLines that contains priceText. It is
        // null when that entry is the first line or when no entry matches.
        if (prevLine != null) {
            val prevCleaned = normalizeText(prevLine.replace(priceText, ""))
            if (isMeaningfulName(prevCleaned) && prevCleaned.length >= 3) {
                // Descarta cabeçalhos do estabelecimento e rótulos (EPA, ZEPA, SUPERMERCADOS, etc.)
                val isHeader = prevCleaned.uppercase().let { text ->
                    setOf("EPA", "ZEPA", "BH", "SUPERMERCADOS", "CARREFOUR", "MART", "MINAS",
                          "OFERTA", "PRECO", "VAL", "LOTE", "FAB", "TOTAL", "UN", "KG").any { header ->
                        text == header || text.startsWith("$header ") || text.endsWith(" $header")
                    }
                }
                // A header match means the whole text equals a listed word, or starts or ends with
                // it as a separate word, e.g. "ARROZ 5 KG" is rejected for ending in " KG".
                if (!isHeader) return prevCleaned
            }
        }

        // 5. Último recurso: procura linha mais significativa
        val headerPatterns = setOf("EPA", "ZEPA", "BH", "SUPERMERCADOS", "CARREFOUR", "MART", "MINAS",
                                    "OFERTA", "PRECO", "VAL", "LOTE", "FAB", "TOTAL", "UN", "KG")
        // Here a line is excluded only when its whole uppercase text equals a header word, a
        // looser test than the one above.
        val candidates = allLines
            .mapNotNull { line ->
                val cleanLine = normalizeText(line.replace(priceText, ""))
                if (isMeaningfulName(cleanLine) && cleanLine.uppercase() !in headerPatterns) {
                    cleanLine
                } else {
                    null
                }
            }
            .maxByOrNull { it.length }

        // Ties in length keep the earlier line; if nothing qualifies, the generic name is
        // returned.
        return candidates ?: "Produto identificado"
    }

    /**
     * Verifica se texto tem código de unidade ao redor (para desambiguação).
     * Ex: "3 7,80 g" ou "7,80/kg"
     */
    public fun isUnitNearby(start: Int, end: Int, text: String): Boolean {
        // Looks at most four characters on each side of the match, clipped to the text; start and
        // end must be valid indices with start ≤ end, or substring throws.
        val prefix = text.substring(maxOf(0, start - 4), start).lowercase()
        val suffix = text.substring(minOf(text.length, end + 1), minOf(text.length, end + 5)).lowercase()
        // A unit only counts when it touches the match: "7,80/kg" matches through the "/" suffix,
        // while a space before the unit does not.
        return prefix.endsWith("/") || suffix.startsWith("/") ||
                suffix.startsWith("g") || suffix.startsWith("kg") ||
                suffix.startsWith("ml") || suffix.startsWith("l")
    }

    /**
     * Verifica se texto tem letras suficientes (mínimo 3 caracteres, 2+ letras).
     */
    public fun isMeaningfulName(text: String): Boolean {
        // isLetter counts Unicode letters, so accented names pass; e.g. "12a" fails with one
        // letter and "Pão" passes.
        val letterCount = text.count { it.isLetter() }
        return text.length >= 3 && letterCount >= 2
    }
}
