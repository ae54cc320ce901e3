/*
 * Confirm action for deleting selected conversations: it gives the adapter's selected id list to
 * the presenter's removeConversations, then leaves select mode.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import kotlin.jvm.internal.Lambda

class TabConversationListFragment_DeleteSelected_Confirm(private val fragment: TabConversationListFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // The ids are read here, before the next line leaves select mode; with a null adapter the
        // presenter gets null.
        fragment.presenter?.removeConversations(fragment.recyclerAdapter?.getSelectedIdList())
        fragment.recyclerAdapter?.setSelectMode(false)
    }
}
