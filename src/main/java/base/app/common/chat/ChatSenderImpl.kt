package base.app.common.chat

import base.app.common.chat.repo.ChatSenderRepo

/** Sends through the repo and hands the sent message to the listener. */
class ChatSenderImpl(private val listener: LikeMeCountListener, private val repo: ChatSenderRepo) : ChatSender {
    override fun sendMessage(conversationId: String?, targetId: String?, msgType: String, content: String?, avatar: String?) {
        content ?: return
        repo.send(conversationId, targetId, msgType, content, avatar) { listener.openConversation(it) }
    }
}
