package app.logger

import app.log6.Logger

/**
 * Hands out the base utilities' logger to the resource writers.
 */
object LoggerProvider {
    @JvmStatic
    fun get(): Logger = LoggerHolder.logger
}
