/*
 * Reads the conversation-count section of the channel risk setting on every call, and falls back
 * to a limit of 10 and to off when that setting is absent.
 */
package app.chat.limit

import app.route.ChannelRiskSettings

object ConversationLimit {
    /**
     * 获取最大会话数量
     */
    fun getMaxConversationCount(): Int {
        val channelSetting = ChannelRiskSettings.getChannelRiskSetting()
        // A null anywhere along this chain yields the default of 10.
        return channelSetting?.conversation_count?.max_conversation_count ?: 10
    }

    /**
     * 检查会话限制是否开启
     */
    fun isConversationSwitchOn(): Boolean {
        val channelSetting = ChannelRiskSettings.getChannelRiskSetting()
        return channelSetting?.conversation_count?.switch == true
    }

    /**
     * 检查会话功能是否启用（包含switch检查）
     */
    fun isConversationEnabled(): Boolean {
        return isConversationSwitchOn()
    }
}
