package giftmember

import com.daltavia.business.gift.common.bean.GiftBannerBean

/** The banner strip of the room gift panel. */
object GiftBanner {
    /** Hears which banner item was tapped. */
    fun interface Listener {
        fun onItemSelected(bean: GiftBannerBean?)
    }
}
