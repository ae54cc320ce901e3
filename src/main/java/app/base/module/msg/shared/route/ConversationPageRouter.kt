package app.base.module.msg.shared.route

/** Request codes of the pages the conversation list opens. */
object ConversationPageRouter {
    private const val REQUEST_CONVERSATION_BY_MATCH_MSG_CARD = 0x4d43

    /** The request code of a conversation opened from a match message card. */
    @JvmStatic
    fun toConversationByMatchMsgCard(): Int = REQUEST_CONVERSATION_BY_MATCH_MSG_CARD
}
