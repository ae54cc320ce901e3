package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One AI suggested content of a chat: the item that the chat input's AI entry holds.
 */
class AiContentsItem : BaseBean()
