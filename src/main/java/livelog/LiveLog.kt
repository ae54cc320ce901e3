package livelog

import app.log6.LogFacade
import app.log6.Logger

/**
 * The live room module's logger.
 */
val logger: Logger = LogFacade.newModule("feature:live")
