package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The unread count that a control message carries for a notice conversation.
 */
class UnreadCountBean : BaseBean() {
    var unread_count: Int = 0
}
