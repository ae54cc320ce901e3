/*
 * Button action that opens the error's URL in a web view without a title bar.
 */
package com.cydanix.member.info.frament

import android.webkit.URLUtil
import router.Router
import com.cydanix.member.info.bean.ErrorInfo

/**
 * 打开 Web 视图
 */
internal class OpenWebViewAction(private val info: ErrorInfo) : () -> Unit {

    override fun invoke() {
        // Only http or https URLs pass URLUtil.isNetworkUrl. A null URL or any other scheme does
        // nothing.
        if (URLUtil.isNetworkUrl(info.url)) {
            Router.buildRoute("/webview")
                .addParameter("url", info.url)
                .addParameter("show_title_bar", false)
                .build()
        }
    }
}
