/*
 * Module logger for the base log library, used by LoganInitializer.
 */
package app.logging.base

import app.log6.LogFacade

val logger = LogFacade.newModule(
    moduleName = "base:ttlog:loglib",
)
