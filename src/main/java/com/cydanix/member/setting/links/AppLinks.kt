package com.cydanix.member.setting.links

import app.config6.ConfigManager
import web.urls.WebUrls

/** The links of the app's user agreement and privacy policy pages, on the H5 host of WebUrls. */
class AppLinks(val userAgreementUrl: String, val privacyPolicyUrl: String)

object AppLinkHolder {
    fun getLinks(): AppLinks = AppLinks(
        "${WebUrls.BASE_URL}/webview/page/social/view/user_agreement/index.html",
        "${WebUrls.BASE_URL}/webview/page/social/view/privacy_policy/index.html"
    )
}

/** The holder of the agreement links, as the settings page reads it from the configuration. */
fun ConfigManager.getAppLinkHolder(): AppLinkHolder = AppLinkHolder
