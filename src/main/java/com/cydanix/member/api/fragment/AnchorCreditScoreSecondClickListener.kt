/*
 * Repeats the flow of the other anchor credit score listener. It reads the description URL from
 * module config, adds member_id, and routes to the web view.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.common.util.isNullish
import app.config6.ConfigManager
import router.Router
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener

class AnchorCreditScoreSecondClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val config = ConfigManager.getModuleConfigHolder().get()
        var url = config?.tt_ab_switch?.anchor_settlement_set?.anchor_credit_score_desc_url ?: ""
        if (url.isNullish()) return
        // The separator depends on whether a query string is already present, e.g. "a?x=1" becomes
        // "a?x=1&member_id=5".
        url += if (url.contains("?")) "&" else "?"
        url += "member_id=${AuthSession.getMemberId()}"
        Router.buildRoute("/webview").addParameter("url", url).build()
    }
}
