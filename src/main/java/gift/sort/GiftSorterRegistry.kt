/*
 * Looks up a shared comparator instance by name; only "bigGift" is registered, and any other name
 * returns null.
 */
package gift.sort

import com.cydanix.core.common.data.gift.GiftSend
import java.util.Comparator
import java.util.HashMap

object GiftSorterRegistry {

    private val comparators: HashMap<String, Comparator<GiftSend>> =
        hashMapOf(
            "bigGift" to GiftPriceComparator()
        )

    fun getComparator(name: String): Comparator<GiftSend>? {
        return comparators[name]
    }
}
