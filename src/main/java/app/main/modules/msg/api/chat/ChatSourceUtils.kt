package app.main.modules.msg.api.chat

/**
 * Reads a conversation's chat_source. A quick-match conversation names "quick_match" in its
 * source; the source type is the source's leading part before any ':' or '_' suffix.
 */
object ChatSourceUtils {
    const val QUICK_MATCH = "quick_match"

    @JvmStatic
    fun isQuickMatch(source: String): Boolean = source.startsWith(QUICK_MATCH)

    @JvmStatic
    fun getSourceType(source: String): String = source.substringBefore(':')
}
