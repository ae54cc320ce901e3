package app.chat

import app.msg.util.ChatPageConfig
import app.msg.util.MsgSyncManager

/**
 * Loads the conversation messages: queues a sync round from the first page.
 */
object ChatFrameRenderer {

    @JvmStatic
    fun loadMessages() {
        MsgSyncManager.enqueue(ChatPageConfig())
    }
}
