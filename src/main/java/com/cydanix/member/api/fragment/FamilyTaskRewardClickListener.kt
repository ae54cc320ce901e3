/*
 * Records a click event, then opens the family task reward URL from module config in a web view.
 * The signed-in member's id is added to that URL.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.config6.ConfigManager
import router.Router
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import member.util.EventTracker

//家族任务奖励金
class FamilyTaskRewardClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Tracking runs before the URL check, so the click is recorded even when no URL is
        // configured.
        EventTracker.trackAppClick("personal_page", "open_task_mypage")
        val config = ConfigManager.getModuleConfigHolder().get()
        var url = config?.tt_ab_switch?.anchor_settlement_set?.family_task_reward_url ?: ""
        // Only an empty string stops navigation, and missing config arrives here as empty through
        // the fallback.
        if (url.isEmpty()) return
        url += if (url.contains("?")) "&" else "?"
        url += "member_id=${AuthSession.getMemberId()}"
        val routeUrl = Router.buildRoute("/webview").addParameter("url", url)
        routeUrl.build()
    }
}
