/*
 * Carries one converted websocket message: root type, msgType sub-type, payload text, room id and
 * timestamps.
 */
package com.cydanix.core.wss.msg

import androidx.annotation.Keep

@Keep
class WssMsgWrapper(
    // 根类型
    val type: String? = null,
    // 子类型
    val msgType: String? = null,
    // 消息内容
    val json: String?,
    // 所属房间id
    val belong_room_id: Int? = null,
    // 发送时间戳
    var send_timestrap: Long = 0,
    // 接受时间戳
    var receive_timestrap: Long = 0
) {
    companion object {
        /**
         * Shared all-null placeholder with zero timestamps, matched by identity only.
         */
        val EMPTY = WssMsgWrapper(null, null, null, null)
    }
}
