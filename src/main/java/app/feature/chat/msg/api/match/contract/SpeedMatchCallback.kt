package app.feature.chat.msg.api.match.contract

/** The speed-match screen, told the conversation that a match opened. */
interface SpeedMatchCallback {
    fun onConversationId(conversationId: String?)
}
