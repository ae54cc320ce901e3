/*
 * Opens the anchor credit score description page in a web view on click. It reads the URL from
 * module config and adds the signed-in member's id as a query parameter.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.common.util.isNullish
import app.config6.ConfigManager
import router.Router
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener

// 跳 H5 页面的点击事件监听器
class AnchorCreditScoreClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        val config = ConfigManager.getModuleConfigHolder().get()
        var url = config?.tt_ab_switch?.anchor_settlement_set?.anchor_credit_score_desc_url ?: ""
        // A missing setting becomes an empty string before this check, and the listener then
        // returns without routing.
        if (url.isNullish()) return
        // Chooses the separator from the existing URL, so "a?x=1" gets "&member_id=..." and "a"
        // gets "?member_id=...".
        url += if (url.contains("?")) "&" else "?"
        url += "member_id=${AuthSession.getMemberId()}"
        Router.buildRoute("/webview").addParameter("url", url).build()
    }
}
