/*
 * Handles a blacklist report result by writing the received value into the current relation's
 * is_black flag, then broadcasting a BlacklistChangedEvent.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.event.bus.EventBusProxy
import app.flags.BlacklistChangedEvent

class BlacklistResultAction(
    private val fragment: ConversationFragment
) : (Boolean?) -> Unit {

    override fun invoke(p1: Boolean?) {
        onBlacklistSaved(p1)
    }
    
    private fun onBlacklistSaved(isSuccess: Boolean?) {
        // 标记用户黑名单状态变化
        fragment.currentRelation?.is_black = isSuccess
        // 发送黑名单变化事件
        EventBusProxy.post(BlacklistChangedEvent())
    }
}
