/*
 * Sends one TT game event per call to GameActionTracker under "tt_game", tagged with the game id
 * and event name. Each optional value that is non-null becomes a string entry in the event's
 * params, and a null one is left out, so a caller passes only the values its event has.
 */
package base.live.room.core.stats

import app.game.util.GameActionTracker

/** Tracks the TT game's load, launch, lifecycle and stage events, with the values each one has. */
class GameStatsReporter private constructor() {

    fun report(
        gameId: String?,
        event: String,
        message: String? = null,
        stage: String? = null,
        playerId: String? = null,
        success: Boolean? = null,
        attackerId: String? = null,
        victimId: String? = null,
        winTeamId: String? = null,
        duration: Long? = null,
        downloading: Boolean? = null
    ) {
        GameActionTracker.apmCommonGameAction("tt_game", gameId, event) { params ->
            message?.let { params["message"] = it }
            stage?.let { params["stage"] = it }
            // The player id goes under the plain key "id".
            playerId?.let { params["id"] = it }
            success?.let { params["success"] = it.toString() }
            attackerId?.let { params["attackerId"] = it }
            victimId?.let { params["victimId"] = it }
            // The key is spelled winTeamID, with a capital D.
            winTeamId?.let { params["winTeamID"] = it }
            duration?.let { params["duration"] = it.toString() }
            downloading?.let { params["downloading"] = it.toString() }
        }
    }

    companion object {
        /**
         * The only instance, since the constructor is private.
         */
        val instance = GameStatsReporter()
    }
}
