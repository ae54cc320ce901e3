package paylog

import app.log6.LogFacade
import app.log6.Logger

/**
 * The pay module's logger.
 */
val logger: Logger = LogFacade.newModule("core:pay")
