package com.cydanix.member.info.frament

import android.view.View
import app.config6.ConfigManager
import app.router.config.Router
import com.cydanix.member.common.utils.NoDoubleClickListener

/** Opens the official-certification page that the app configuration names; without one, nothing. */
internal class OfficialIconClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val webUrl = ConfigManager.getInstance().get()?.official_certification_account?.web_url
        if (webUrl.isNullOrEmpty()) return
        val route = Router.build("/webview")
        route.withParam("url", webUrl)
        route.navigate()
    }
}
