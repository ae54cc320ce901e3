package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Whether the chat partner sits in a room, and which one.
 */
class InRoomState : BaseBean() {
    var room_id: Int? = null
}
