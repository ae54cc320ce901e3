package com.cydanix.msg.msg_common.msg.bean

/**
 * MsgMemberBean under the name the msg modules import; one class, com.daltavia.core.common.msg.bean.MsgMemberBean.
 */
typealias MsgMemberBean = com.daltavia.core.common.msg.bean.MsgMemberBean
