/*
 * Builds the family-task reward URL from config and appends member_id set to the session userId.
 * Returns null when no URL is configured.
 */
package app.config6

import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration

/**
 * 从配置中读取家族任务奖励 URL，并拼接 member_id 参数
 */
object RewardUrlBuilder : Any() {

    fun getRewardUrl(): String? {
        val rawUrl = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.anchor_settlement_set?.family_task_reward_url ?: ""
        if (rawUrl.isEmpty()) return null
        // A URL that already has a query, such as ".../r?a=1", gets "&member_id=…". A URL without
        // one gets "?member_id=…".
        val separator = if (rawUrl.contains("?")) "&" else "?"
        return rawUrl + separator + "member_id=" + AuthSession.userId
    }
}
