/*
 * Sends the "enter_sud_game" analytics event with the room and game ids.
 */
package app.game.util

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish

object SudGameEnterHelper {
    fun enterSudGame(roomId: String?, game_id: Long) {

        // Sends nothing when `roomId` is nullish or `game_id` is 0.
        if (roomId.isNullish() || game_id == 0L) return

        // When the tracker service lookup returns null, the safe call skips tracking.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("enter_sud_game").apply {
                put("room_id", roomId)
                put("game_id", game_id)
            }
        )
    }
}
