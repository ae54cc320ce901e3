package moment

import app.log6.LogFacade
import app.log6.Logger

/** The moment module's logger (module name "business:moment"). */
object MomentLog {

    @get:JvmName("loggerValue")
    val logger: Logger = LogFacade.newModule("business:moment")

    /** The same logger, for callers that read getLogger(). */
    fun getLogger(): Logger = logger
}
