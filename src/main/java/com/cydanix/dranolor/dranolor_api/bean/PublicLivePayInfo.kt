package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * What going on a paid mic costs the current member: pay_type says how it is paid (one of
 * PayType's values), the counts say how much.
 */
class PublicLivePayInfo : BaseBean() {
    var pay_type: String? = null
    var rose_count: Int? = null
    var discount_rose: Int? = null
    var experience_card_count: Int? = null
    var unlock_card_cost_cur_level: Int? = null
    var unlock_card_can_use_count: Int? = null
    var rose_exchange_unlock_card_price: Int? = null
    var game_level: Int? = null

    enum class PayType(val value: String) {
        Free("free"),
        Rose("rose"),
        UnlockCard("unlock_card"),
        ExperienceCard("experience_card")
    }
}
