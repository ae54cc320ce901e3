/*
 * Checks how GiftPaginator.paginateGifts lays gifts out on pages of eight and how it treats null
 * gifts and null or empty input.
 */
package app.util8

import com.cydanix.core.common.data.gift.Gift
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GiftPaginatorTest {

    private fun gift(id: Int) = Gift().apply { this.id = id }

    @Test
    fun eachPageOfEightIsInterleavedAndShortPagesArePaddedWithEmptyGifts() {
        val ids = GiftPaginator.paginateGifts((0 until 5).map { gift(it) }).map { it?.id }
        // Five gifts 0–4 on one page come out with 0–3 in the even slots and 4 in slot 1. The
        // remaining odd slots hold null padding.
        assertEquals(listOf(0, 4, 1, null, 2, null, 3, null), ids)
    }

    @Test
    fun aNullGiftInsideThePageIsDroppedAndNoInputGivesNoPage() {
        val ids = GiftPaginator.paginateGifts(listOf(gift(0), null, gift(2))).map { it?.id }
        // Gift 2 lands at index 3, and the list has seven entries, not eight.
        assertEquals(listOf(0, null, null, 2, null, null, null), ids)
        // Null input gives an empty list, and empty input gives no first element.
        assertEquals(0, GiftPaginator.paginateGifts(null).size)
        assertNull(GiftPaginator.paginateGifts(emptyList()).firstOrNull())
    }
}
