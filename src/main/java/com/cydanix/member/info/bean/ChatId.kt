package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/** The conversation with a member. */
class ChatId : BaseBean() {
    var conversation_id: String? = null
    var chat_id: String? = null
}
