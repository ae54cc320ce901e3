/*
 * Deletes the fragment's conversation by id and then pops the navigator back, so the delete is
 * issued before the screen is left.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.dranolor.dialog.NavigatorHolder

class DeleteConversationAction(
    private val fragment: ConversationFragment
) : () -> Unit {

    override fun invoke() {
        // A null conversation or id passes an empty string to deleteConversation.
        fragment.deleteConversation(fragment.conversation?.id ?: "")
        NavigatorHolder.popBack()
    }
}
