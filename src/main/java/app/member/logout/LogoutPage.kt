/*
 * Builds the logout web page URL once on the test or production host, so its timestamp stays fixed
 * from object load.
 */
package app.member.logout

import app.common3.AppGlobals

/**
 * 注销页面
 */
object LogoutPage {
    private val BASE_URL = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example" else "https://h5.app.example"
    private val LOGOUT_URL = "$BASE_URL/webview/page/social/view/logout/index.html?time=${System.currentTimeMillis()}"
    fun getLogoutUrl(): String = LOGOUT_URL
}
