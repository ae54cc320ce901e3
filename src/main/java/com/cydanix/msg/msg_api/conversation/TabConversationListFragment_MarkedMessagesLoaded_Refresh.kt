/*
 * Main-thread task queued by MarkedMessagesLoaded that redraws the whole list through
 * notifyDataSetChanged, and is skipped when the adapter is null.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import kotlin.jvm.internal.Lambda

internal class TabConversationListFragment_MarkedMessagesLoaded_Refresh(private val fragment: TabConversationListFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.recyclerAdapter?.notifyDataSetChanged()
    }
}
