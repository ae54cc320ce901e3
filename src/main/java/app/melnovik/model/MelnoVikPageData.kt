/*
 * Bundles the points balance, the goods list and a footer tip for the points page. equals,
 * hashCode and toString are written by hand over these three values.
 */
package app.melnovik.model

/**
 * footerTip falls back to a fixed default text when the caller passes none.
 */
class MelnoVikPageData(
    val pointsBalance: Int,
    val goods: List<MelnoVikGoods>,
    val footerTip: String = "\u591a\u591a\u8d5a\u53d6\u79ef\u5206\uff0c\u5151\u6362\u4f60\u5fc3\u4eea\u7684\u88c5\u626e\u548c\u9053\u5177\u5427\uff01",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelnoVikPageData) return false
        if (pointsBalance != other.pointsBalance) return false
        // List equality compares the goods element by element and in order, through the data class
        // equality of MelnoVikGoods.
        if (goods != other.goods) return false
        if (footerTip != other.footerTip) return false
        return true
    }

    /**
     * Starts from the balance itself and folds in the list hash, which depends on each goods entry
     * and on their order.
     */
    override fun hashCode(): Int {
        var result = pointsBalance
        result = 31 * result + goods.hashCode()
        result = 31 * result + footerTip.hashCode()
        return result
    }

    /**
     * The goods list prints through each entry's data class toString.
     */
    override fun toString(): String {
        return "MelnoVikPageData(pointsBalance=$pointsBalance, goods=$goods, footerTip=$footerTip)"
    }
}
