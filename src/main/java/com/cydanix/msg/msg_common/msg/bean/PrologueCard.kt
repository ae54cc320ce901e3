package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The opening lines card of a new conversation.
 */
class PrologueCard : BaseBean() {
    var content: String? = null
}
