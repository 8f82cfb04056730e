package camera

import androidx.test.core.app.ApplicationProvider
import app.pricing.PriceScanner
import app.receipt.PriceParser
import app.receipt.TextRecognizerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PriceScannerTest {
    @Test fun tagGivesOnePriceNamedFromTheLineAbove() {
        val scanner = PriceScanner(TextRecognizerHelper(ApplicationProvider.getApplicationContext()), PriceParser)
        // The recognizer answers on the main looper, as ML Kit does: run the scan off it and idle it.
        val result = GlobalScope.async(Dispatchers.IO) { scanner.extractPrices(tag("LEITE INTEGRAL 1L", "R$ 4,79")) }
        while (!result.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        val frame = result.getCompleted().getOrThrow().single()
        assertEquals(listOf("LEITE INTEGRAL 1L", 4.79, "R$ 4,79"), listOf(frame.label, frame.price, frame.rawText))
    }

    @Test fun currencyPrefixAndUnitSuffix() {
        assertEquals(4.79, PriceParser.parsePrice("R$ 4,79"), 0.0)
        assertTrue(PriceParser.isUnitNearby(0, 3, "7,80/kg"))
    }
}
