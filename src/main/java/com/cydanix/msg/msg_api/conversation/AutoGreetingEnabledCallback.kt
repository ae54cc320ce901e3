/*
 * Handles the smart-greeting toggle by marking the presenter's no-disturb prompt as shown and
 * showing a confirmation toast, doing the same for both true and false.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.common3.ToastUtils

class AutoGreetingEnabledCallback(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        onSmartGreetingEnabled(isEnabled)
    }

    fun onSmartGreetingEnabled(enabled: Boolean) {
        fragment.conversationPresenter?.setIsNoDisturbShown(true)
        ToastUtils.showToast("成功开启智能招呼，可在更多-智能招呼设置中关闭")
    }
}
