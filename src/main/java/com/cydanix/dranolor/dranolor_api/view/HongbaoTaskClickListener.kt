/*
 * Opens the red-packet task page through the "/webview" route with the title bar hidden. The test
 * or production page is chosen from AppGlobals.isTestEnabled() at click time, and
 * NoDoubleClickListener filters repeated clicks.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View

import com.daltavia.core.common.listeners.NoDoubleClickListener

import app.common3.AppGlobals
import router.Router

class HongbaoTaskClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val url = if (AppGlobals.isTestEnabled()) {
            "https://h5-test.redpacket.example/webview/page/social/view/activity/hongbao_task/index.html"
        } else {
            "https://h5.redpacket.example/webview/page/social/view/activity/hongbao_task/index.html"
        }
        Router.buildRoute("/webview")
            .addParameter("url", url)
            .addParameter("show_title_bar", false)
            .build()
    }
}
