/*
 * Receives the loaded marked messages, gives their conversation ids to the adapter as marked, then
 * queues a delayed main-thread redraw through MarkedMessagesLoaded_Refresh.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import app.task3.Threads
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import kotlin.jvm.internal.Lambda

internal class TabConversationListFragment_MarkedMessagesLoaded(private val fragment: TabConversationListFragment) : Lambda<Unit>(1),
    Function1<List<MsgBean>?, Unit> {
    override fun invoke(p1: List<MsgBean>?) {
        // Each message adds its conversation_id, so the ids repeat when several messages share a
        // conversation; a null list passes null.
        fragment.recyclerAdapter?.setMarkedIds(p1?.map { it.conversation_id })
        // The redraw is queued to run later instead of here.
        Threads.runOnMainDelayed(init = TabConversationListFragment_MarkedMessagesLoaded_Refresh(fragment))
    }
}
