/*
 * After a gift is sent, asks the presenter to sync messages and then rebuilds the conversation
 * view. The isAdded check runs both before the request and again in the callback, because the
 * fragment can be detached while the sync is running.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.msg.contract.MsgListCallback
import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * 送礼物成功时触发
 */
class SendGiftSuccessAction(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdded) {
            return
        }
        fragment.conversationPresenter?.apply {
            syncMsg("0", "SendGiftSuccess", object : MsgListCallback {
                override fun onMsgsLoaded(msgs: List<MsgBean>?) {
                    if (fragment.isAdded) {
                        fragment.setupConversation()
                    }
                }
            })
        }
    }
}
