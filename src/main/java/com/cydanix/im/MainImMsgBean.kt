/*
 * Carries one IM message as a set of nullable, mutable fields, so each message fills only the
 * parts its kind uses: popup details, a member or member list, a room, or 1:1 call data. Every
 * field starts null.
 */
package com.cydanix.im

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.echo.echo_api.bean.PopupDialogInfo
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.common.bean.BaseBean

class MainImMsgBean : BaseBean() {
    var unique_id: Int? = null
    var event_source: String? = null
    var scene_type: String? = null
    var member: Member? = null
    var room: CpRoom? = null
    var msgType: String? = null
    var members: List<DranoLorMember>? = null
    var popupInfo: PopupDialogInfo? = null
    var popTopInfo: RecomRoomPopInfo? = null
    var popBigInfo: RecomRoomDialogInfo? = null
    /**
     * A 1:1 call's invite (its caller, with the call's mode), its room once accepted or updated (with
     * who hung up), or its refusal.
     */
    var love_invite_member: cn.com.elradex.member.bean.Member? = null
    var love_room: cn.com.elradex.member.bean.VideoRoom? = null
    var hang_up_member_id: String? = null
    var refuse_msg: String? = null

    /**
     * Nested room reference with an integer id and mode, both null until set.
     */
    class CpRoom : BaseBean() {
        var room_id: Int? = null
        var mode: Int? = null
    }

}
