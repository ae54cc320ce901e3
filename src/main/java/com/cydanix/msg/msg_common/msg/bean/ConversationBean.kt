package com.cydanix.msg.msg_common.msg.bean

/**
 * The conversation entity under the name the msg modules import; one class,
 * com.daltavia.core.common.msg.bean.ConversationBean.
 */
typealias ConversationBean = com.daltavia.core.common.msg.bean.ConversationBean
