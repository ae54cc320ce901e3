package base.app.common.chat

/** Sends a chat message to a member from outside the chat page. */
interface ChatSender {
    fun sendMessage(conversationId: String?, targetId: String?, msgType: String, content: String?, avatar: String?)
}
