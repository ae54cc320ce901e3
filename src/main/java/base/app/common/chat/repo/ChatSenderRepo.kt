package base.app.common.chat.repo

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.main.modules.msg.api.conversation.presenter.ConversationPresenter
import com.daltavia.core.common.msg.bean.MsgBean
import com.google.gson.JsonObject

/** The chat server's send_msg, as the chat page sends a text: its content as {"content": text}. */
class ChatSenderRepo {
    fun send(conversationId: String?, targetId: String?, msgType: String, content: String, avatar: String?, onSent: (MsgBean?) -> Unit) {
        val body = JsonObject().apply { addProperty("content", content) }.toString()
        val api = RetrofitProvider.getInstanceForClass(ConversationPresenter.Api::class.java)
        HttpLauncher.enqueue(api.sendMessage(conversationId, targetId, msgType, body, null, 0, avatar)) {
            onSuccess { _, msg -> onSent(msg) }
        }
    }
}
