package app.aifriend.module.chat.contract

import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean

/** What ConversationPresenter reports back to the chat screen. */
interface ConversationCallback {
    /** null when the conversation could not be created. */
    fun onConversationCreated(conversation: AiFriendConversationBean?)

    /** The sent message; isSendFailedMsg tells whether it failed. */
    fun onSendMsgFinished(message: AiChatMessageBean)

    fun onReceiveMsg(message: AiChatMessageBean)

    /** null when the feedback could not be sent. */
    fun onMessageFeedbackFinished(message: AiChatMessageBean?)
}
