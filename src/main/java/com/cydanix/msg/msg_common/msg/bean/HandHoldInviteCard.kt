package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * An invitation to hold hands; record_id names it.
 */
class HandHoldInviteCard : BaseBean() {
    var content: String? = null
    var record_id: Long? = null
}
