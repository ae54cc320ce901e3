package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class DranoLorInviteFriendBody : BaseBean() {
    var room_id: Int? = null
    var uids: List<String>? = null
    var type: Int = 0
    var relation: Int? = null
}