/*
 * Cancel action for deleting selected conversations: it turns the adapter's select mode off and
 * deletes nothing, and does nothing at all when the fragment has no adapter.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import kotlin.jvm.internal.Lambda

class TabConversationListFragment_DeleteSelected_Cancel(private val fragment: TabConversationListFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.recyclerAdapter?.setSelectMode(false)
    }
}
