package app.base.feature.module.game.hall

import app.session.AuthSession
import app.tracking3.AnalyticsTracker
import app.welvelor.config.GameHallConfig

/**
 * The game types that the game hall hosts (GameHallConfig's), and the page view of the play-together
 * page's games strip, under the page title its clicks report.
 */
object GameTypeHelper {
    fun isGameHall(gameTy: Int?): Boolean =
        gameTy != null && GameHallConfig.extendedItems.any { it.getGameType() == gameTy }

    fun track() {
        AnalyticsTracker.reportPageView("cydanix_tab_new", AuthSession.isVisitorMode())
    }
}
