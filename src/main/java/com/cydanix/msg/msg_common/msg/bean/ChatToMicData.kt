package com.cydanix.msg.msg_common.msg.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * An invitation for two chat partners to go on mic together: both members and their match score.
 */
class ChatToMicData : BaseBean() {
    var left_member: Member? = null
    var right_member: Member? = null
    var match_score: Int? = null
}
