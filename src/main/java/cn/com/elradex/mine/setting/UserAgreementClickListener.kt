/*
 * Stateless click handler that routes to /webview, passing H5Url's user agreement URL as the url
 * string extra on each tap.
 */
package cn.com.elradex.mine.setting

import android.view.View
import core.app.common.base.config.H5Url
import app.router.config.Router
object UserAgreementClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Router.build("/webview")
            .withString(
                "url",
                H5Url.getUserAgreementUrl()
            )
            .navigate()
    }
}
