package app.log

import android.content.Context
import app.log6.LogFacade
import app.log6.Logger

/**
 * The logger the app's feature code writes through.
 */
val logger: Logger = LogFacade.newModule("app")

/**
 * A record of a user action in a room, written to the app log.
 */
object LogRegistry {
    @JvmStatic
    fun record(context: Context?, roomId: String?, action: String) {
        logger.i("LogRegistry", "record :: roomId = $roomId, action = $action")
    }
}
