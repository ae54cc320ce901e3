/*
 * One "feature:update" logger, created when the object is first used; getLogger returns that
 * instance.
 */
package app.feature.main.update.core

import app.log6.LogFacade
import app.log6.Logger

/**
 * The update feature's log module.
 */
object UpdateModule {

    private val logger: Logger = LogFacade.newModule("feature:update")

    @JvmStatic
    fun getLogger(): Logger = logger
}
