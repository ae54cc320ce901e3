/*
 * Empties the fragment's message list, its msgIds and the adapter's id-to-position map. It then
 * hands the now-empty list back to the adapter and redraws it.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment

/**
 * 重置消息列表
 */
class ResetMsgListAction(
    private val fragment: ConversationFragment
) : () -> Unit {

    override fun invoke() {
        fragment.msgs.clear()
        fragment.msgIds.clear()
        fragment.msgAdapter?.getMsgIdToPosition()?.clear()
        fragment.msgAdapter?.setMsgs(fragment.msgs)
        fragment.msgAdapter?.notifyDataSetChanged()
    }
}
