/*
 * Internal shortcut to RouterCore's current logger, which may be null.
 */
package app.router.config

import core.router.Logger

internal object LoggerAccessor {

    fun getLogger(): Logger? {
        return RouterCore.logger
    }

}
