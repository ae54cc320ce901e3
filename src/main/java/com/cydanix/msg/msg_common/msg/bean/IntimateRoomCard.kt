/*
 * Holds the JSON payload of a room card message, which MsgBeanImpl parses from content when the
 * type is IntimateRoomChatCard or RoomModeCard.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 房间卡片消息内容
 */
class IntimateRoomCard : BaseBean() {
    var room_type: Int? = 0
    var room_id: Int? = 0 // 房间ID
    var token: String? = null
    var password: String? = null
    var show_type: Int? = 0
    var title_theme: String? = null // 话题标题
    var content: String? = null // 房间介绍
    var is_ai_reception: Boolean = false // 是否支持ai接待
    var logo: String? = null // 房间标志图
}
