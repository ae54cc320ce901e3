package module

import app.log6.LogFacade
import app.log6.Logger

/**
 * The core module's shared objects; callers use its logger.
 */
object CoreModule {
    val logger: Logger = LogFacade.newModule("core")
}
