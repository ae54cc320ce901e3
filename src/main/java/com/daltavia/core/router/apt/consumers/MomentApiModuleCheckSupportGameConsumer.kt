package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

/**
 * "/check/game_hall/game_type" returns MomentRouteActions.isLobbyGameMatched's Boolean
 * synchronously, passing the call's route as input.
 */
@Keep
class MomentApiModuleCheckSupportGameConsumer() : RouteMatcher("", "/check/game_hall/game_type") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>): Boolean {
        return MomentRouteActions.isLobbyGameMatched(call.requireRoute())
    }
}
