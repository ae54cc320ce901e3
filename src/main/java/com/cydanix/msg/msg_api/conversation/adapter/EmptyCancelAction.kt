package com.cydanix.msg.msg_api.conversation.adapter

/** 对话框取消操作：空实现 */
internal val EmptyCancelAction: Function0<Unit> = {}
