package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Result of grabbing a boss chat.
 */
class GrabBossChatBean : BaseBean() {
    var chat_id: String? = null
}
