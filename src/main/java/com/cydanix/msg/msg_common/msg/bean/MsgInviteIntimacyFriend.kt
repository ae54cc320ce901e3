package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * An invitation to become intimate friends (or a one-day CP); record_id names the invitation.
 */
class MsgInviteIntimacyFriend : BaseBean() {
    var relation_type: Int? = null
    var is_one_day_cp: Boolean? = null
    var record_id: Int? = null
}
