package app.chat

import com.cydanix.ChannelRiskChecker

/**
 * 聊天配置类
 */
object ConversationConfig {
    private val tag: String = ConversationConfig::class.java.simpleName

    /**
     * 获取最大聊天数量
     */
    fun getMaxConversationCount(): Int {
        // Falls back to 10 when the risk setting or its count is absent.
        return ChannelRiskChecker.getChannelRiskSetting()?.conversation_count?.max_conversation_count ?: 10
    }

    /**
     * 检查是否需要检查聊天数量
     */
    fun isConversationCountEnabled(): Boolean {
        // Only an explicit true enables it; a missing setting counts as off.
        return ChannelRiskChecker.getChannelRiskSetting()?.conversation_count?.switch == true
    }

    /**
     * 检查是否启用聊天数量限制
     */
    fun isEnabled(): Boolean {
        return isConversationCountEnabled()
    }

    /**
     * Reports to callback how many of the named entrance types are shown. The config carries no
     * switch for any entrance type, so every named one counts.
     */
    fun checkEntrance(types: List<String>, callback: (Int) -> Unit) {
        callback(types.size)
    }
}
