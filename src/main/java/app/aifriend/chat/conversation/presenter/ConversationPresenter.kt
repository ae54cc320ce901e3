/*
 * Runs one AI friend conversation against AiFriendApi and reports each result to a
 * ConversationCallback. createConversation stores the returned conversation, whose session and
 * scene ids then fill in for messages that lack their own. sendMessage flags the message as sent
 * or failed and passes on the AI's reply. handleMessageAction records the chosen feedback on the
 * message. Error and failure report alike, as a null or a failed flag. After release() the
 * callback is gone, so answers still in flight are dropped.
 */
package app.aifriend.chat.conversation.presenter

import app.aifriend.feature.chat.api.AiFriendApi
import app.aifriend.module.chat.contract.ConversationCallback
import app.api4.RetrofitProvider
import app.common.request.request
import com.fennevik.ai.friend.api.request.ParamFeedback
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean

/**
 * Drives one AI friend conversation: creates it for a scene, sends the user's messages, hands the
 * AI's replies back and sends message feedback. Results go to the callback until release().
 */
class ConversationPresenter(callback: ConversationCallback) {

    /**
     * Nullable so release() can cut the link to the screen; every report goes through a safe call.
     */
    private var callback: ConversationCallback? = callback
    private var conversation: AiFriendConversationBean? = null

    private fun api(): AiFriendApi = RetrofitProvider.getInstanceForClass(AiFriendApi::class.java)

    fun getConversation(): AiFriendConversationBean? = conversation

    fun createConversation(sceneId: String) {
        api().createConversation(sceneId).request {
            onSuccess { _, result ->
                conversation = result
                // A successful but null answer is passed on as null, which the callback reads the
                // same as a failed creation.
                callback?.onConversationCreated(result)
                // The answer carries the AI's opening message.
                if (result != null && !result.content.isNullOrEmpty()) {
                    // The opening message is built from the conversation's own fields; the
                    // requested sceneId fills in when the answer has none.
                    callback?.onReceiveMsg(
                        AiChatMessageBean(
                            sessionId = result.sessionId,
                            msgId = result.messageId,
                            sceneId = result.sceneId ?: sceneId,
                            content = result.content,
                            tts = result.tts,
                            createdAt = result.createAt,
                            sender = result.user
                        )
                    )
                }
            }
            onError { _, _ -> callback?.onConversationCreated(null) }
            onFailure { _, _ -> callback?.onConversationCreated(null) }
        }
    }

    fun sendMessage(message: AiChatMessageBean) {
        // The message's own ids take precedence over the stored conversation's, so sending works
        // without createConversation; both may then be null.
        api().sendMessage(
            message.sessionId ?: conversation?.sessionId,
            message.sceneId ?: conversation?.sceneId,
            message.content
        ).request {
            // The flag is cleared on success, so resending a failed message resets it before
            // onSendMsgFinished.
            onSuccess { _, reply ->
                message.isSendFailedMsg = false
                callback?.onSendMsgFinished(message)
                if (reply != null) {
                    callback?.onReceiveMsg(reply)
                }
            }
            onError { _, _ -> onSendFailed(message) }
            onFailure { _, _ -> onSendFailed(message) }
        }
    }

    private fun onSendFailed(message: AiChatMessageBean) {
        message.isSendFailedMsg = true
        callback?.onSendMsgFinished(message)
    }

    /** action: the feedback code the user picked (11, 12 or 13). */
    fun handleMessageAction(message: AiChatMessageBean, action: Int) {
        val param = ParamFeedback()
        param.id = message.msgId
        // The server takes the code as a one-element array.
        param.type = arrayOf<Int?>(action)
        api().feedback(param).request {
            // The code is stored on the message only after the server accepts it, so a failed
            // request leaves the old feedbackType.
            onSuccess { _, _ ->
                message.feedbackType = action
                callback?.onMessageFeedbackFinished(message)
            }
            onError { _, _ -> callback?.onMessageFeedbackFinished(null) }
            onFailure { _, _ -> callback?.onMessageFeedbackFinished(null) }
        }
    }

    fun release() {
        // Requests are not cancelled; their results are only ignored.
        callback = null
    }
}
