/*
 * Declares how a conversation list screen receives pages of conversations, redraw requests and
 * removal of an entry by position.
 */
package app.msg.contract

import com.cydanix.msg.msg_common.msg.bean.ConversationBean

interface ConversationListView {
    fun loadConversationList(conversations: List<ConversationBean>, isRefresh: Boolean, haveMore:Boolean, jumpToMemberId: String? = null)

    fun notifyConversationList()

    fun unMatchConversation(location: Int)
}
