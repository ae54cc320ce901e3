package app.core.moment.api.gamehall

import app.route2.Route
import app.welvelor.config.GameHallConfig

/** Serves "/game_hall/config/preload": gets the game hall's config ready before its screen opens. */
object GameHallConfigLoader {

    /** Builds GameHallConfig's game lists now, so the game hall does not pay for it on first show. */
    fun preload(route: Route) {
        GameHallConfig.defaultItems
        GameHallConfig.extendedItems
    }
}
