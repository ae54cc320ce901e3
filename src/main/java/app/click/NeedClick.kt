package app.click

import app.tracking3.AnalyticsTracker

/**
 * The click report of the game room's quick-join button: GameRoomFragment calls track() before it
 * asks for a quick seat, and the click goes to the tracker as an app click of the game room page.
 */
object NeedClick {
    fun track() {
        AnalyticsTracker.reportAppClick("game_room", "quick_join")
    }
}
