package com.cydanix.msg.msg_common.msg.bean

/**
 * The conversation-with-member row under the name the msg modules import; one class,
 * com.daltavia.core.common.msg.bean.ConversationMemberBean.
 */
typealias ConversationMemberBean = com.daltavia.core.common.msg.bean.ConversationMemberBean
