package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * An intimate-room push: the room to enter with its token, the member who sent it, and why
 * (type: invite_join, agree_join_locked, room_create_after_5min, ...).
 */
class DranoLorPushInfo : BaseBean() {
    var room_id: Int? = null
    var token: String? = null
    var sender_uid: String? = null
    var sender_avatar: String? = null
    var nickname: String? = null
    var type: String? = null
}
