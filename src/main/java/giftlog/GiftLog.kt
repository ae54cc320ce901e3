package giftlog

import app.log6.LogFacade
import app.log6.Logger

/**
 * The gift module's logger.
 */
val logger: Logger = LogFacade.newModule("feature:gift")

/**
 * Java-style access to the gift module's logger: GiftLog.get().
 */
object GiftLog {
    @JvmStatic
    fun get(): Logger = logger
}
