/*
 * Hide action for one conversation: it removes it from the presenter by id, then asks for a
 * refresh with the reason "setHide".
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import com.daltavia.core.common.msg.bean.ConversationBean
import kotlin.jvm.internal.Lambda

class TabConversationListFragment_ItemMenu_Hide(
    private val fragment: TabConversationListFragment,
    private val bean: ConversationBean?,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // A null bean sends a null id to the presenter, and the refresh below still runs.
        fragment.presenter?.removeConversationById(bean?.id)
        fragment.presenter?.refreshConversations("setHide")
    }
}
