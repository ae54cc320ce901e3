/*
 * Opens the AI reply settings screen through NavigatorHolder when the NoDoubleClickListener base
 * calls onNoDoubleClick.
 */
package com.cydanix.msg.msg_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.msg.msg_api.conversation.ConversationAiReplySetting
import app.dranolor.dialog.NavigatorHolder

class AiEnterClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View?) {
        // The view argument is ignored, and a new settings instance is created for each click.
        NavigatorHolder.navigateTo(ConversationAiReplySetting())
    }
}
