package app.base.module.msg.core.conversation.contract

import android.view.View

/** What the conversation list's rows tell the page. */
interface ConversationItemListener {
    fun onConversationListLongClick(position: Int, view: View)
}
