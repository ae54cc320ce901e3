/*
 * Builds the agreement page address on a test or production host.
 */
package app.auth.config

import app.common3.AppGlobals

object ApiUrls {
    /**
     * The host is chosen once, when the object is first initialized.
     */
    private val baseUrl = if (AppGlobals.isTestEnabled()) {
        "https://h5-test.app.example"
    } else {
        "https://h5.app.example"
    }

    val userAgreementUrl = "$baseUrl/webview/page/social/view/user_realName_agreement/index.html"
}
