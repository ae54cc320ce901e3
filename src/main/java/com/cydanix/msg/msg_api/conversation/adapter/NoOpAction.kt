package com.cydanix.msg.msg_api.conversation.adapter

/** 对话框取消操作：无操作空函数 */
internal val NoOpAction: Function0<Unit> = {}
