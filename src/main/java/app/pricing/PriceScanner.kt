/*
 * Turns a bitmap into priced items by recognizing its text and matching price patterns in a fixed
 * order of fallbacks. The recognized text goes through up to four regex passes from PriceParser.
 * Each later pass runs only while no earlier pass has produced a plausible price, and each hit is
 * paired with a product name taken from the surrounding text. The remaining prices are
 * deduplicated and converted into CameraFrame entries.
 */
package app.pricing

import android.graphics.Bitmap
import app.model.CameraFrame
import app.receipt.ExtractedPrice
import app.receipt.PriceParser
import app.receipt.TextRecognizerHelper

/**
 * Scans a bitmap for prices and returns
 * a list of extracted prices with their product descriptions.
 */
class PriceScanner(
    private val textRecognition: TextRecognizerHelper,
    private val priceExtractor: PriceParser
) {
    suspend fun extractPrices(bitmap: Bitmap): Result<List<CameraFrame>> {
        // Only a successful recognition is transformed: a failed Result is returned as it is, and
        // blank text gives an empty list.
        return textRecognition.recognizeText(bitmap).map { it.text }.map { text ->
            if (text.isBlank()) emptyList()
            else {
                val results = mutableListOf<ExtractedPrice>()

                // The trimmed, non-empty lines are computed once and shared by every
                // extractProductName call.
                val nonEmptyLines = text.lines().map { it.trim() }.filter { it.length > 0 }

                // The first pass keeps every plausible match, without the isUnitNearby check that
                // the later passes apply.
                for (match in PriceParser.PRICE_WITH_CURRENCY.findAll(text)) {
                    val raw = match.value
                    val price = PriceParser.parsePrice(raw)
                    if (PriceParser.isPlausiblePrice(price)) {
                        val name = PriceParser.extractProductName(text, match.range.first, match.range.last, nonEmptyLines, raw)
                        results.add(ExtractedPrice(name, price, raw))
                    }
                }

                // This pass is reached only when the first pass found nothing. Once any pass adds
                // a result, the remaining fallbacks are skipped.
                if (results.isEmpty()) {
                    for (match in PriceParser.PRICE_WITH_CENTS.findAll(text)) {
                        val raw = match.value
                        val price = PriceParser.parsePrice(raw)
                        if (PriceParser.isPlausiblePrice(price) && !PriceParser.isUnitNearby(match.range.first, match.range.last, text)) {
                            val name = PriceParser.extractProductName(text, match.range.first, match.range.last, nonEmptyLines, raw)
                            results.add(ExtractedPrice(name, price, raw))
                        }
                    }
                }

                if (results.isEmpty()) {
                    for (match in PriceParser.PRICE_WITH_SPACE_CENTS.findAll(text)) {
                        val raw = match.value
                        val price = PriceParser.parsePrice(raw)
                        if (PriceParser.isPlausiblePrice(price) && !PriceParser.isUnitNearby(match.range.first, match.range.last, text)) {
                            val name = PriceParser.extractProductName(text, match.range.first, match.range.last, nonEmptyLines, raw)
                            results.add(ExtractedPrice(name, price, raw))
                        }
                    }
                }

                if (results.isEmpty()) {
                    for (match in PriceParser.PRICE_WITH_DOT_CENTS.findAll(text)) {
                        val raw = match.value
                        val price = PriceParser.parsePrice(raw)
                        if (PriceParser.isPlausiblePrice(price) && !PriceParser.isUnitNearby(match.range.first, match.range.last, text)) {
                            val name = PriceParser.extractProductName(text, match.range.first, match.range.last, nonEmptyLines, raw)
                            results.add(ExtractedPrice(name, price, raw))
                        }
                    }
                }

                // distinctBy keeps the first entry for each price value, so two products both at
                // 4.99 collapse into the one found first.
                results.distinctBy { it.value }
                    .map { ep -> CameraFrame(ep.label, ep.value, ep.rawText) }
            }
        }
    }
}
