package com.cydanix.msg.msg_common.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * A recommended room (or order) shown as a top or full-screen popup.
 */
class RecomRoomPopInfo : BaseBean() {
    var room_id: Int? = null
    var unique_id: Int? = null
    var user_id: String? = null
    var member: Member? = null
    var mode: Int? = null
    var alert_type: Int? = null
    var room_type_icon: String? = null
    var room_tags: List<String>? = null
    var on_mic_members: List<RoomMember>? = null

    class RoomMember : BaseBean() {
        var avatar_url: String? = null
    }
}
