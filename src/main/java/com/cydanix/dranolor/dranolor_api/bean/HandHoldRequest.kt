package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class HandHoldRequest(
    var target_id: String? = null,
    var buy_count: Int = 0,
    var gift_id: Long = 0L,
    var gift_count: Int = 0,
    var pay_type: String? = null,
    var room_id: Long = 0L,
    var scene: String? = null
) : BaseBean()
