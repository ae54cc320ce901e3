/*
 * Checks format4 on counts below 10000, at 10000, and in the hundreds of millions.
 */
package app.garden.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatterTest {

    @Test
    fun largeCountsAreShownInWanAndYiWithoutTrailingZeros() {
        assertEquals("9999", NumberFormatter.format4(9999))
        assertEquals("1万", NumberFormatter.format4(10000))
        // 123456 is 12.3456万, shown with two decimals as 12.35; 10000 shows as 1万, with no
        // decimals.
        assertEquals("12.35万", NumberFormatter.format4(123456))
        assertEquals("1.5亿", NumberFormatter.format4(150000000))
    }
}
