/*
 * Opens the AI reply settings screen through the navigator holder whenever the base listener calls
 * its onNoDoubleClick hook.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.dialog.NavigatorHolder

/** AI 内容点击监听器 */
class AiContentClickListener() : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        NavigatorHolder.navigateTo(
            ConversationAiReplySetting()
        )
    }
}
