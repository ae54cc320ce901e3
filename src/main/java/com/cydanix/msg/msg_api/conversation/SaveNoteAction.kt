/*
 * Saves a note for the conversation's user through the presenter's checkAndUpdate. A toast appears
 * only when the result is exactly true, and nothing runs if the presenter is null.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment

class SaveNoteAction(
    private val fragment: ConversationFragment
) : (String) -> Unit {

    override fun invoke(p1: String) {
        saveNote(p1)
    }
    
    private fun saveNote(note: String) {
        fragment.conversationPresenter?.checkAndUpdate(
            fragment.conversation?.user?.id,
            note,
            { ShowNoteToastAction(it == true) }
        )
    }
}
