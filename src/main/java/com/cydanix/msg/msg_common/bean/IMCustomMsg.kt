package com.cydanix.msg.msg_common.bean

import app.msg.constants.MsgType
import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_common.msg.bean.ChatToBossData
import com.cydanix.msg.msg_common.msg.bean.ChatToMicData
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.core.common.bean.BaseBean

/**
 * A custom message pushed over the socket: its type, ids, and the type-specific payload as JSON
 * (extras_content).
 */
class IMCustomMsg : BaseBean() {
    var msgType: MsgType? = null
    var msg_id: String? = null
    var uniq_msg_id: String? = null
    var extras_content: String? = null
    var push_msg: MsgBean? = null
    var content: String? = null
    var momentMsg: MomentMsg? = null
    var chat_to_mic_data: ChatToMicData? = null
    var room: Room? = null
    var member: Member? = null
    var anchor_data: ChatToBossData? = null
    var boss_data: TopBossLingBean? = null
    var cash_small_amount: CashSmallAmountBean? = null
    var popInfo: RecomRoomPopInfo? = null

    /** The room a realtime family message is about. */
    class Room : BaseBean() {
        var id: Int? = null
    }
}
