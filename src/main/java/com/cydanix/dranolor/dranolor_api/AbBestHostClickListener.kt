/*
 * Handles a click by opening the "/webview" route, passing as "url" the jump URL from the module
 * config's ab_best_host_switch.
 */
package com.cydanix.dranolor.dranolor_api

import android.view.View
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import router.RequestBuilder

class AbBestHostClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // If the config or any field in this chain is missing, the URL is null, and it is still
        // passed to the route.
        val abBestHostUrl =
            (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.ab_best_host_switch?.jump_url
        RequestBuilder.buildRoute("/webview").callFactory("url", abBestHostUrl).build()
    }
}
