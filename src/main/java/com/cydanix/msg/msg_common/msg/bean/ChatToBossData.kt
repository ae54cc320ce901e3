package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A love notice pushed to the boss: who wrote, what, and the chat it opens.
 */
class ChatToBossData : BaseBean() {
    var chat_id: String? = null
    var avatar_url: String? = null
    var svga_name: String? = null
    var nickname: String? = null
    var content: String? = null
}
