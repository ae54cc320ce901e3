/*
 * Gives code in this package the crash module's shared CrashManager logger.
 */
package app.crash2

import app.log6.Logger

fun getLogger(): Logger {
    return CrashManager.logger
}
