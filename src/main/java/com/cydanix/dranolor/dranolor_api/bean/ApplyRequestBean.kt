package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class ApplyRequestBean : BaseBean() {
    var target_id: String? = null
    var type: Int = 0
    var room_id: Int = -1
    var scene: String? = null
}