package app.res2

import app.log6.LogFacade
import app.log6.Logger

object WebViewLogger {
    /**
     * Single logger for the webview module, created once when this object is first accessed.
     */
    val logger: Logger = LogFacade.newModule("core:webview")
}

/** The webview module's logger, for the files that import it by name. */
val logger: Logger get() = WebViewLogger.logger
