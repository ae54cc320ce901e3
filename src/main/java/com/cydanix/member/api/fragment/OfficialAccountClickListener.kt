/*
 * Opens the official certification account page in the webview route on a debounced click, reading
 * its address from the current app configuration.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.config6.ConfigManager
import app.router.config.Router
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener

class OfficialAccountClickListener : NoDoubleClickListener() {
    /**
     * Nothing happens when the configuration is null, or its account or web_url is null or empty.
     */
    override fun onNoDoubleClick(v: View?) {
        (ConfigManager.getConfiguration().get() as AppConfiguration?)
            ?.official_certification_account
            ?.web_url?.takeIf { it.isNotEmpty() }?.let { url ->
                Router.build("/webview").apply {
                    withParam("url", url)
                }.navigate()
            }
    }
}
