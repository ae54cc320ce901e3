/*
 * Reorders a gift list page by page, eight slots per page, for display.
 */
package app.util8

import app.log6.LogFacade
import com.cydanix.core.common.data.gift.Gift
import java.util.LinkedList

object GiftPaginator {
    /**
     * Each page i reads source indices 8i+0, 4, 1, 5, 2, 6, 3, 7 in that order, which transposes a
     * two-row, four-column block. Every index past the list end adds a blank Gift(), so the last
     * page is padded to eight slots. Example: with 10 gifts the second page comes out as gift 8,
     * blank, gift 9, then five blanks, for 16 entries in total.
     */
    fun paginateGifts(giftList: List<Gift?>?): LinkedList<Gift?> {
        val l: LinkedList<Gift?> = LinkedList<Gift?>()
        // A null or empty input gives an empty list, not a page of blanks.
        if (giftList == null || giftList.isEmpty()) return l

        val size: Int = giftList.size

        // pageCount表示页数
        val pageCount: Int = if ((size % 8) == 0) (size / 8) else (size / 8 + 1)
        LogFacade.debug(
            "Utils",
            "sortGiftList :: pageCount = " + pageCount
        )

        for (i in 0 until pageCount) {
            if (i * 8 >= giftList.size) {
                l.add(Gift())
            } else {
                val gift: Gift? = giftList[i * 8]
                // A null element inside the list's range is dropped rather than replaced by a
                // blank, so that page ends up shorter than eight slots.
                if (gift != null) {
                    l.add(gift)
                }
            }

            if (i * 8 + 4 >= giftList.size) {
                l.add(Gift())
            } else {
                val gift: Gift? = giftList[i * 8 + 4]
                if (gift != null) {
                    l.add(gift)
                }
            }

            if (i * 8 + 1 >= giftList.size) {
                l.add(Gift())
            } else {
                val gift: Gift? = giftList[i * 8 + 1]
                if (gift != null) {
                    l.add(gift)
                }
            }

            if (i * 8 + 5 >= giftList.size) {
                l.add(Gift())
            } else {
                val gift: Gift? = giftList[i * 8 + 5]
                if (gift != null) {
                    l.add(gift)
                }
            }

            if (i * 8 + 2 >= giftList.size) {
                l.add(Gift())
            } else {
                val gift: Gift? = giftList[i * 8 + 2]
                if (gift != null) {
                    l.add(gift)
                }
            }

            if (i * 8 + 6 >= giftList.size) {
                l.add(Gift())
            } else {
                val gift: Gift? = giftList[i * 8 + 6]
                if (gift != null) {
                    l.add(gift)
                }
            }

            if (i * 8 + 3 >= giftList.size) {
                l.add(Gift())
            } else {
                val gift: Gift? = giftList[i * 8 + 3]
                if (gift != null) {
                    l.add(gift)
                }
            }

            if (i * 8 + 7 >= giftList.size) {
                l.add(Gift())
            } else {
                val gift: Gift? = giftList[i * 8 + 7]
                if (gift != null) {
                    l.add(gift)
                }
            }
        }
        return l
    }
}
