package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A live-room push: the room to open and its type.
 */
class LivePushRoomInfo : BaseBean() {
    var id: Int? = null
    var room_type: Int? = null
}
