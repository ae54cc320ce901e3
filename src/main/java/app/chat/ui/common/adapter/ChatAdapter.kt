package app.chat.ui.common.adapter

import app.aifriend.chat.audio.player.TtsAudioPlayer
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean

/**
 * What an AI chat message view asks of the list that holds it (AiChatMessageAdapter).
 */
interface ChatAdapter {
    fun getMessageList(): List<AiChatMessageBean>

    fun getConversation(): AiFriendConversationBean?

    fun getAudioPlayer(): TtsAudioPlayer

    fun ttsPlayer(): TtsAudioPlayer? = getAudioPlayer()

    fun onMessageClick(msg: AiChatMessageBean, index: Int)

    fun onMessageLongClick(msg: AiChatMessageBean, index: Int): Boolean

    /** action: the feedback code (11, 12 or 13). */
    fun onMessageAction(msg: AiChatMessageBean, index: Int)

    fun onFeedbackClick(msg: AiChatMessageBean?, feedbackType: Int) {
        msg?.let { onMessageAction(it, feedbackType) }
    }

    fun hideFeedbackOption(position: Int)

    fun refreshItem(index: Int)
}
