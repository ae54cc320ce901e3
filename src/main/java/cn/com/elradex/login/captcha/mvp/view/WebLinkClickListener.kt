package cn.com.elradex.login.captcha.mvp.view

import com.daltavia.core.uikit.view.UiKitHrefTextView.HrefTextItem
import router.Router

class WebLinkClickListener : Function1<HrefTextItem, Unit> {

    /**
     * Routes to the "/webview" page with the clicked term's link as "url".
     */
    override fun invoke(item: HrefTextItem) {
        onLinkClick(item)
    }

    private fun onLinkClick(item: HrefTextItem) {
        Router.buildRoute("/webview")
            .withParam("url", item.link)
            .build()
    }
}
