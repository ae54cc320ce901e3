package app.init2

import app.log6.LogFacade
import app.log6.Logger

/** The market SDK's log module. */
object MarketLogger {
    @get:JvmName("logger")
    val logger: Logger = LogFacade.newModule("market")

    @JvmStatic
    fun getLogger(): Logger = logger
}

/** The market SDK's logger, for callers that import it directly. */
val logger: Logger get() = MarketLogger.logger

fun marketLogger(): Logger = MarketLogger.logger
