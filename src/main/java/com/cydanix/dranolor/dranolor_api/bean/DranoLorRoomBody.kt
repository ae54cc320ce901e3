package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class DranoLorRoomBody : BaseBean() {
    var room_id: Int? = null
    var n_type: Int? = null
    var token: String? = null
    var room_type: Int? = null
    var password: String? = null
    var come_from: String? = null
    var mode: Int? = null
    var ensure_join: Boolean = false
}