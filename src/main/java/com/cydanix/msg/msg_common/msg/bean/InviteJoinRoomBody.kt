/*
 * Carries a room invitation: the room id, relation and type, plus the list of invited user ids.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class InviteJoinRoomBody : BaseBean() {
    var room_id: Int? = null //房间id
    var relation: Int? = null //房间关系
    var type: Int? = null //房间type
    var uids: List<String>? = null // 邀请的用户

}
