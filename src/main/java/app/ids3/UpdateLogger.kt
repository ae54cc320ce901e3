package app.ids3

import app.log6.LogFacade
import app.log6.Logger

val logger: Logger = LogFacade.newModule("feature:update")
