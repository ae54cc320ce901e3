/*
 * On click, opens the KTV weekly rank page through the /webview route, using the link from the
 * passed configuration when it is present.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.common3.AppGlobals
import router.Router
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener

class KtvRankClickListener(private val config: AppConfiguration?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        var ktv_week_rank_link = config?.ktv_score?.ktv_week_rank_link
        // A null config, a missing ktv_score or an empty link all fall back to a built-in URL,
        // chosen between the test and production hosts by AppGlobals.isTestEnabled().
        if (ktv_week_rank_link.isNullOrEmpty()) {
            ktv_week_rank_link = if (AppGlobals.isTestEnabled()) {
                "https://h5-test.app.example/webview/page/social/view/rank/index.html"
            } else {
                "https://h5.app.example/webview/page/social/view/rank/index.html"
            }
        }

        Router.buildRoute("/webview")
            .addParameter("url", ktv_week_rank_link)
            .build()
    }
}
