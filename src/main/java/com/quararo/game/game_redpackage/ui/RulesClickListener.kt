/*
 * On tap, opens the rules page in the webview route. It picks the test or production host from
 * AppGlobals.isTestEnabled().
 */
package com.quararo.game.game_redpackage.ui

import android.view.View
import app.common3.AppGlobals
import app.router.config.Router
import com.daltavia.core.common.listeners.NoDoubleClickListener

@Suppress("DEPRECATION")
internal class RulesClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        val page =
            if (AppGlobals.isTestEnabled()) {
                "https://h5-test.app.example/webview/page/social/view/rules/wd/index.html"
            } else {
                "https://h5.app.example/webview/page/social/view/rules/wd/index.html"
            }
        // The chosen page goes in as the url parameter; both hosts share the same path.
        Router.buildRoute("/webview").addParameter("url", page).build()
    }
}
