/*
 * Stateless click handler that routes to the /webview destination, passing H5Url's community
 * guidelines URL under the url key on each tap.
 */
package cn.com.elradex.mine.setting

import android.view.View
import core.app.common.base.config.H5Url
import app.router.config.Router
object CommunityGuidelinesClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Router.build("/webview")
            .withString(
                "url",
                H5Url.getCommunityGuidelinesUrl()
            )
            .navigate()
    }
}
