package app.core.msg.utils

import app.router.config.Router

/**
 * Opens a link tapped in a hint message: a web address in the web view, an app path ("/...") through
 * the router; anything else is ignored.
 */
object HintLinkHandler {
    @JvmStatic
    fun handleUrl(url: String?) {
        val link = url?.trim()
        if (link.isNullOrEmpty()) return
        if (link.startsWith("http://") || link.startsWith("https://")) {
            Router.build("/webview").withString("url", link).navigate()
        } else if (link.startsWith("/")) {
            Router.build(link).navigate()
        }
    }
}
