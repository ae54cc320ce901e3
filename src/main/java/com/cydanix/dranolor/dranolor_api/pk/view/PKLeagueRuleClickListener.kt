/*
 * On a debounced click, opens the PK league rules page in a web view dialog, taking its URL from
 * the module configuration.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.router.config.Router
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.utils.NoDoubleClickListener

/**
 * PK联盟规则点击监听器
 */
class PKLeagueRuleClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        var url = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.ab_live_pk?.pk_league_rules_url
        // Falls back to a built-in URL when any link of the configuration chain is null, using the
        // test host when test mode is enabled.
        if (url == null) {
            url = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/league_pk_rule/index.html" else "https://h5.app.example/webview/page/social/view/league_pk_rule/index.html"
        }
        Router.buildRoute("/webview_dialog").callFactory("url", url).build()
    }
}
