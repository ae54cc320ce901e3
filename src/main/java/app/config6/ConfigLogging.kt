/*
 * Holds the shared logger for the config feature, built once through LogFacade.
 */
package app.config6

import app.log6.LogFacade
import app.log6.Logger

internal object ConfigLogging {
    @JvmStatic
    val logger: Logger = LogFacade.newModule("feature:config")
}
