package com.daltavia.business.moment

import app.log6.LogFacade
import app.log6.Logger

/**
 * The moment module's logger.
 */
val logger: Logger = LogFacade.newModule("feature:moment")
