/*
 * Holds one custom message: a type passed to the constructor plus nullable payload fields that all
 * start as null. It extends BaseBean and adds no behavior of its own.
 */
package com.elradex.live.common.data.bean

import cn.com.elradex.live.common.bean.BreakTheRoleMsg
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.common.bean.BaseBean
import app.msg.constants.MsgType

class IMCustomMsg(
    var msgType: MsgType? = null
) : BaseBean() {
    var msg_id: String? = null
    var msg_content: MsgContent? = null
    var love_video_member: InviteMember? = null
    var love_room: VideoRoom? = null
    var current_rose: Int? = null
    var hang_up_member_id: String? = null
    var content: String? = null
    var break_the_role_msg: BreakTheRoleMsg? = null

}
