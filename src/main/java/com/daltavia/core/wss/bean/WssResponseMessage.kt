package com.daltavia.core.wss.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One message from the socket, parsed from a JSON text frame or a protobuf binary frame.
 * data holds the payload: bytes for binary frames, the parsed JSON value for text frames.
 */
class WssResponseMessage : BaseBean() {
    var type: String? = null
    var uniqueId: String? = null
    var data: Any? = null
    var room_ids: List<String>? = null
    var pb_type_name: String? = null
    var pb_type_value: Int = 0
    var send_timestrap: Long = 0L
    var receive_timestrap: Long = 0L
    var belong_room_id: Int? = null
}
