package app.main.modules.msg.api.manager

/**
 * Keeps the conversation the live tip belongs to and its unread count; the conversation page
 * resets the count when it opens or deletes a conversation.
 */
object LiveTipViewController {
    private val counts = HashMap<String, Int>()

    @JvmStatic
    fun updateConversation(conversationId: String?, count: Int) {
        val id = conversationId ?: return
        counts[id] = count
    }

    @JvmStatic
    fun getCount(conversationId: String?): Int = counts[conversationId] ?: 0
}
