package com.daltavia.core.wss.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Rooms the heartbeat reports: the room the user is in and a second (fleet) room.
 */
class WssParams : BaseBean() {
    var room_id: String? = null
    var other_room_id: String? = null
}
