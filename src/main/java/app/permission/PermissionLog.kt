package app.permission

import app.log6.LogFacade
import app.log6.Logger

/**
 * Package-wide logger; entries are tagged with the core-permission module.
 */
internal val logger: Logger = LogFacade.newModule("core-permission")

/** The same logger, for the files that read it as PermissionLog.getLogger(). */
object PermissionLog {
    @JvmStatic
    fun getLogger(): Logger = logger
}

