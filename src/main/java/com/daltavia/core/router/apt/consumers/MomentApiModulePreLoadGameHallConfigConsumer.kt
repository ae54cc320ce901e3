/*
 * Routes the path /game_hall/config/preload to GameHallConfigLoader.preload with the call's route,
 * and returns no result.
 */
package com.daltavia.core.router.apt.consumers

import app.route.RouteMatcher
import app.call.RouteCall

import androidx.annotation.Keep

@Keep
class MomentApiModulePreLoadGameHallConfigConsumer : RouteMatcher("", "/game_hall/config/preload") {
    /**
     * Returns the top Int value, the same priority as both mic consumers.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        app.core.moment.api.gamehall.GameHallConfigLoader.preload(call.requireRoute())
    }
}
