package com.cydanix.msg.msg_common.msg.bean

/**
 * ControlMsg under the name the msg modules import; one class, com.daltavia.core.common.msg.bean.ControlMsg.
 */
typealias ControlMsg = com.daltavia.core.common.msg.bean.ControlMsg
