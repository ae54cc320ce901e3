package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The new-user CP gift popup: whether the member is in the strategy, whether to pop, and the gift.
 */
class CpGiftPopupInfoResult : BaseBean() {
    var in_strategy: Boolean = false
    var should_popup: Boolean = false
    var gift_info: GiftInfo? = null

    class GiftInfo : BaseBean() {
        var gift_url: String? = null
        var origin_price: Int = 0
    }
}
