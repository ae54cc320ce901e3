package com.cydanix.core.common.data.member

/**
 * What a member is doing now, as the lists of friends and conversations show it: the room the
 * member is in (if any), the avatar frame and the awards carried.
 */
class MemberStateExtModel {
    var user_id: String? = null
    var status: Int? = null
    var room: StateRoom? = null
    var avatar_frame: Brand? = null
    var carry_award_scenes: List<String>? = null
    var is_no_disturb: Boolean? = null
    var chat_remark_name: String? = null

    /** The room a member is in. */
    class StateRoom {
        var room_id: Int? = null
        var room_type: Int? = null
        var lock_state: Boolean? = null
    }
}
