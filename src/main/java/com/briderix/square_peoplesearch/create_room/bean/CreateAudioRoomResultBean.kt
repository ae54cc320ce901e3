/*
 * Holds the chat room, live and room ids and the member returned when an audio room is created.
 */
package com.briderix.square_peoplesearch.create_room.bean

import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.bean.BaseBean

class CreateAudioRoomResultBean : BaseBean() {
    var chat_room_id: String? = null
    var live_id: String? = null
    var room_id: String? = null
    var member: Member? = null
}
