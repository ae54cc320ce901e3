package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A hobby hint card in chat.
 */
class HintCard : BaseBean() {
    var content: String? = null
}
