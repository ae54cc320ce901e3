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
    var online: Boolean? = null
    var is_meng_new_b: Boolean? = null
    /** How far away the member is, as the server words it. */
    var distance_content: String? = null
    var current_state: CurrentState? = null

    /** The room a member is in. */
    class StateRoom {
        var room_id: Int? = null
        var room_type: Int? = null
        var lock_state: Boolean? = null
        var tag_type_name: String? = null
    }

    /** The state a member shows beside the name: its label, icon and label colour. */
    class CurrentState {
        var name: String? = null
        var icon: String? = null
        var color: String? = null
    }
}
