package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class RewardDetailBean : BaseBean() {
    var level: Int = 0
    var piglet: Int = 0
    var points: Int = 0
    var points_url: String? = null
    var red_envelope: Double = 0.0
}
