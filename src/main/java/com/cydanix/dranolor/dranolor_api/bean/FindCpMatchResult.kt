package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * A CP match result pushed over the socket (msgType "notify_match"): the room the pair goes to
 * and its members.
 */
class FindCpMatchResult : BaseBean() {
    var msgType: String? = null
    var room: MatchRoom? = null
    var members: List<Member>? = null

    /** The room of a match. */
    class MatchRoom : BaseBean() {
        var room_id: Int? = null
    }
}
