package publish

import app.log6.LogFacade
import app.log6.Logger

/**
 * The moment publish module's logger.
 */
val logger: Logger = LogFacade.newModule("feature:moment:publish")
