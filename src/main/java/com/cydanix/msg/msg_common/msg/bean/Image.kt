package com.cydanix.msg.msg_common.msg.bean

/**
 * Image under the name the msg modules import; one class, com.daltavia.core.common.msg.bean.Image.
 */
typealias Image = com.daltavia.core.common.msg.bean.Image
