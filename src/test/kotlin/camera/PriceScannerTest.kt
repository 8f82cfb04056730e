/*
 * Checks that the price parser reads "R$ 4,79" as 4.79 and treats a "/kg" suffix as a nearby unit.
 */
package camera

import app.receipt.PriceParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceScannerTest {
    @Test fun currencyPrefixAndUnitSuffix() {
        assertEquals(4.79, PriceParser.parsePrice("R$ 4,79"), 0.0)
        assertTrue(PriceParser.isUnitNearby(0, 3, "7,80/kg"))
    }
}
