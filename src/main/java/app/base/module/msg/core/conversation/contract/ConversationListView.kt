package app.base.module.msg.core.conversation.contract

import com.daltavia.core.common.msg.bean.ConversationBean

/** What the conversation list presenter tells its page. */
interface ConversationListView {
    fun onConversationListLoaded(data: List<ConversationBean>)

    /** The conversation at position was deleted. */
    fun onItemRemoved(position: Int)
}
