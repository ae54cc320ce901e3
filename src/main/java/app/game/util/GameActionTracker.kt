/*
 * Records game events in the APM storage under a path built from the engine type and a final
 * segment.
 */
package app.game.util

import app.apm.ApmSdk
import java.util.HashMap

object GameActionTracker {

    /** A game engine's action (loadGame, unLoadGame, ...) tracked under its engine type. */
    fun apmCommonGameAction(type: String?, gameId: String?, action: String?, callback: ((HashMap<String, String>) -> Unit)? = null) {
        // `action` fills the last path segment. For example, type "sud" with action "loadGame"
        // gives "/common/game_action/sud/loadGame".
        trackEvent(type, gameId, action, callback)
    }

    fun trackEvent(type : String?,gameId : String?, roomId : String?,callback: ((HashMap<String, String>) -> Unit)? = null) {

        val storage = ApmSdk.storage
        // Kotlin string templates turn a null `type` or `roomId` into the text "null" in the path.
        val path = "/common/game_action/${type}/${roomId}"
        storage.track(path){
            this["gameId"] = gameId ?: ""
            // The callback runs after "gameId" is set, so it can add more keys or overwrite that
            // one.
            callback?.invoke(this)
        }
    }
}
