package app.ids3

import app.log6.LogFacade
import app.log6.Logger

val logger: Logger = LogFacade.newModule("feature:update")

/** The update module's logger, for the callers that fetch it by getLogger(). */
object UpdateLogger {
    @JvmStatic
    fun getLogger(): Logger = logger
}
