/*
 * Wraps one nullable ConversationBean; toConversation returns that same reference, or null when
 * the field was never set.
 */
package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.msg.bean.ConversationBean
import com.daltavia.core.common.bean.BaseBean

/**
 * The server's detail of one conversation.
 */
class ConversationDetail : BaseBean() {
    var conversation: ConversationBean? = null

    fun toConversation(): ConversationBean? = conversation
}
