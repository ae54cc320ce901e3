package app.logger

import app.log6.LogFacade
import app.log6.Logger

/**
 * The logger of the base utilities (files, json, md5, process, permission helpers).
 */
object LoggerHolder {
    @JvmStatic
    val logger: Logger = LogFacade.newModule("base:utils")
}

/** The same logger, for files that import it on its own. */
val logger: Logger get() = LoggerHolder.logger
