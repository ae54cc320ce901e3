package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class HandHoldPopupBean : BaseBean() {
    var member: Member? = null
    var gift_id: Long = 0L
    var origin_price: Int = 0
    var real_price: Int = 0
    var discount_info: DiscountInfo? = null
    var house_duration_s: Int = 0
    var gift_icon: String = ""
    
    class DiscountInfo : BaseBean() {
        /** Epoch seconds when the discount ends. */
        var deadline: Long? = null
        /** The discounted price in percent of the original (80 is shown as 8折). */
        var rate: Int? = null
        /** How long the discount lasts, in seconds. */
        var discount_window_s: Long? = null
    }
}