package com.cydanix.msg.msg_common.bean

/**
 * The send-message error under the name the chat contracts import; one class,
 * cn.com.elradex.msg.common.bean.SendMsgError.
 */
typealias SendMsgError = cn.com.elradex.msg.common.bean.SendMsgError
