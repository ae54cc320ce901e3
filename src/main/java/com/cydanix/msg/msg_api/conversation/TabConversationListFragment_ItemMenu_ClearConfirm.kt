/*
 * Item-menu confirm action: it hands the captured conversation and its list position to the
 * presenter's unmatchConversation, and skips the call when the presenter is null.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import com.daltavia.core.common.msg.bean.ConversationBean
import kotlin.jvm.internal.Lambda

internal class TabConversationListFragment_ItemMenu_ClearConfirm(
    private val fragment: TabConversationListFragment,
    private val bean: ConversationBean,
    private val position: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.presenter?.unmatchConversation(bean, position)
    }
}
