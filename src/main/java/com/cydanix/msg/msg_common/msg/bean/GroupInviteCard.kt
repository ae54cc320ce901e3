package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * An invitation to join a group; accept_type "1" accepted, "2" refused.
 */
class GroupInviteCard : BaseBean() {
    var event_type: String? = null
    var content: String? = null
    var accept_type: String? = null
}
