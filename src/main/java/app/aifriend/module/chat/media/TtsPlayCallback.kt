package app.aifriend.module.chat.media

import com.fennevik.ai.friend.bean.AiChatMessageBean

/** Told when TtsAudioPlayer starts or stops reading out a message. */
interface TtsPlayCallback {
    fun onTtsMessageStartPlay(message: AiChatMessageBean)

    fun onTtsMessageStopPlay(message: AiChatMessageBean)
}
