/*
 * Two-argument callback for the unpin action; it ignores both arguments and asks the presenter to
 * refresh with the reason "unSetTop", spelled exactly so.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import kotlin.jvm.internal.Lambda

internal class TabConversationListFragment_ItemActions_UnsetTop(private val fragment: TabConversationListFragment) : Lambda<Unit>(2),
    Function2<Boolean, Any?, Unit> {
    override fun invoke(p1: Boolean, p2: Any?) {
        fragment.presenter?.refreshConversations("unSetTop")
    }
}
