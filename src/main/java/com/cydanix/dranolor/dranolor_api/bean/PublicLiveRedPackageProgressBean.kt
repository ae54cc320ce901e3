package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class PublicLiveRedPackageProgressBean : BaseBean() {
    /** The minutes of carried reward (time-based red package). */
    var carry_award: CarryAward? = null
    /** The chat points of the integral red package. */
    var chat_integral: ChatIntegral? = null

    class CarryAward : BaseBean() {
        var used_mins: Int? = null
        var total_mins: Int? = null
        var progress: Float? = null
        var isUseOut: Boolean? = null
    }

    class ChatIntegral : BaseBean() {
        var anchor_receive_today: Int? = null
        var target_user_cost: Int? = null
        var target_user_total: Int? = null
        var progress: Float? = null
        var isUseOut: Boolean? = null
        var rule_text: String? = null
    }
}