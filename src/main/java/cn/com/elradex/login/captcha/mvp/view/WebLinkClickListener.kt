/*
 * Turns a tapped Href from the terms text into a "/webview" route whose url parameter is the link.
 */
package cn.com.elradex.login.captcha.mvp.view

import com.daltavia.core.uikit.view.UiKitHrefTextView.Href
import app.router.config.Router

class WebLinkClickListener : Function1<Href, Unit> {

    override fun invoke(item: Href) {
        onLinkClick(item)
    }

    private fun onLinkClick(item: Href) {
        Router.buildRoute("/webview")
            .addParameter("url", item.link)
            .build()
    }
}
