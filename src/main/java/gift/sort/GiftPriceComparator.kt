/*
 * Orders GiftSend entries for display. Mount-effect gifts come first, then official announcement
 * gifts, then all others. Among the others, if either value from getGiftValue is at least 52, the
 * higher value comes first; otherwise the earlier queue timestamp does. A null gift counts as
 * having neither flag, a value of 0 and a timestamp of 0.
 */
package gift.sort

import com.cydanix.core.common.data.gift.GiftSend
class GiftPriceComparator : Comparator<GiftSend> {

    override fun compare(thisGift: GiftSend?, otherGift: GiftSend?): Int {
        // 优先显示坐骑入场礼物
        if (thisGift?.isMountEffect() == true && otherGift?.isMountEffect() != true) {
            return -1
        }

        if (otherGift?.isMountEffect() == true && thisGift?.isMountEffect() != true) {
            return 1
        }

        // 官方播报礼物次之
        if (thisGift?.officialAnnouncementGift == true && otherGift?.officialAnnouncementGift != true) {
            return -1
        }

        if (otherGift?.officialAnnouncementGift == true && thisGift?.officialAnnouncementGift != true) {
            return 1
        }

        // 普通礼物按照特定价格打包展示，从大到小
        val thisGiftValue: Float = getGiftValue(thisGift)
        val otherGiftValue: Float = getGiftValue(otherGift)

        // For example, values 60 and 10 give (10 - 60) * 100 = -5000, so the gift worth 60 sorts
        // first. A difference under 0.01 truncates to 0 and counts as a tie.
        return if (52 <= thisGiftValue || 52 <= otherGiftValue) {
            ((otherGiftValue - thisGiftValue) * 100).toInt()
        } else {
            // 按时间先后顺序排队
            val thisTs: Long = if (null != thisGift) thisGift.addQueueTimeStamp ?: 0L else 0L
            val thatTs: Long = if (null != otherGift) otherGift.addQueueTimeStamp ?: 0L else 0L
            // A missing timestamp counts as 0, so it sorts before any positive timestamp.
            thisTs.compareTo(thatTs)
        }
    }

    /**
     * 返回gift对应的价格
     *
     * @param giftSend gift信息
     * @return 价格
     */
    fun getGiftValue(giftSend: GiftSend?): Float {
        // A settled blind box is priced by the gift it opened, not by the box itself.
        val giftInfo = if (giftSend?.gift?.extendParsed?.blind_box?.blind_box_created == true) {
            // 如果是已结算盲盒礼物，价格以开出来的为准
            giftSend?.blind_box_gift
        } else {
            giftSend?.gift
        }
        val price = giftInfo?.price ?: 0
        // For example, a price of 520 gives 5.2 when cost_type is 1 and 52.0 otherwise.
        val cost_type = giftInfo?.cost_type ?: 0
        // cost_type 为 1 时除以100，否则除以10
        return if (cost_type == 1) price / 100f else price / 10f
    }
}
