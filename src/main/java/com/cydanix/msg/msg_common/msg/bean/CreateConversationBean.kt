/*
 * Pairs a nullable conversation with its conversation_id string; toConversation returns the
 * conversation field itself, or null when it was never set.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.msg.bean.ConversationBean

/**
 * The conversation that meetToChat opens or creates.
 */
class CreateConversationBean : BaseBean() {
    var conversation: ConversationBean? = null
    var conversation_id: String = ""

    fun toConversation(): ConversationBean? = conversation
}
