/*
 * Exposes RefreshManager's module logger, reading it again on each access.
 */
package app.refresh

import app.log6.Logger

object LoggerProvider {

    val logger : Logger
        get() : Logger {
            return RefreshManager.logger
        }
}
