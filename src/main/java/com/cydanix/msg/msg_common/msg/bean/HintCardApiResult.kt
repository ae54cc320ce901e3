package com.cydanix.msg.msg_common.msg.bean

import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.daltavia.core.common.bean.BaseBean

/**
 * What the hint card at the top of a chat shows: the relation with the other member, the room
 * they are in, or a mentor card.
 */
class HintCardApiResult : BaseBean() {
    var relation: RalrirelFriendBean? = null
    var room: Room? = null
    var mentor: MentorData? = null

    class Room : BaseBean() {
        var room_id: Int? = null
        var room_type: Int? = null
        var lock_state: Boolean? = null
    }
}
