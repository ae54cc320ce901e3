package app.logger

import app.log6.LogFacade
import app.log6.Logger

/**
 * One logger for the "common" module, used by the utility classes here.
 */
val logger: Logger = LogFacade.newModule("common")
