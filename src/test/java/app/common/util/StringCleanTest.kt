/*
 * Pins down two String helpers: isNullish accepts null, blank text and the lowercase words null,
 * nul and nil, but not NULL, 0 or nill. filterPrintable keeps visible ASCII and space only.
 */
package app.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringCleanTest {

    @Test
    fun nullishMeansNullBlankOrTheWordsNullNulNilInLowerCase() {
        for (value in listOf(null, "", "  ", "null", "nul", "nil")) {
            assertTrue("<$value>", value.isNullish())
        }
        for (value in listOf("NULL", "0", "nill", "a")) {
            assertFalse("<$value>", value.isNullish())
        }
    }

    @Test
    fun filterPrintableKeepsVisibleAsciiAndSpaceOnly() {
        // The tab, newline, é and DEL are dropped, while the space before c and the tilde stay.
        assertEquals("ab c~", "a\tb\n c~\u00e9\u007f".filterPrintable())
    }
}
