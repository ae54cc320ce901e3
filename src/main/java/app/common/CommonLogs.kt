/*
 * Holds one shared logger whose messages carry the module name "common".
 */
package app.common

import app.log4.Logger
import app.log4.LoggerFactory

object CommonLogs {
    val logger: Logger = LoggerFactory.createLogger("common")
}
