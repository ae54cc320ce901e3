package core.logging

import app.common3.AppGlobals
import app.router.config.LoggerProvider
import core.router.Logger

/**
 * Decides how the router's assertions fail: in a debug build a failed assertion throws, otherwise
 * it is only logged.
 */
object LogRegistry {
    fun isReady(): Boolean = AppGlobals.isDebug()
}

/** The router's logger, or null while the router logs nothing. */
fun getLogger(): Logger? = LoggerProvider.logger
