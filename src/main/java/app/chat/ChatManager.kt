/*
 * Drafts sit in a concurrent map; clear() drops every draft.
 */
package app.chat

import java.util.concurrent.ConcurrentHashMap

/**
 * 会话内的聊天状态（草稿等），登出时清空。
 */
object ChatManager {

    private val drafts = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun clear() {
        drafts.clear()
    }
}
