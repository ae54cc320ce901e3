package app.router.config

import core.router.ConsoleLogger
import core.router.Logger

object LoggerProvider {

    private val fallback: Logger by lazy { ConsoleLogger() }

    /**
     * The router's logger as RouterCore holds it at call time; null until one is set.
     */
    @get:JvmName("loggerValue")
    val logger: Logger? get() = RouterCore.logger

    /**
     * The router's logger, or a console logger while RouterCore holds none.
     */
    fun getLogger(): Logger {
        return RouterCore.logger ?: fallback
    }

}
