/*
 * Matches "/check/game_hall/game_type" and returns MomentRouteActions.isLobbyGameMatched's Boolean
 * for the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleCheckSupportGameConsumer() : RouteMatcher("", "/check/game_hall/game_type") {

    /**
     * Priority is Int.MAX_VALUE, the highest an Int holds.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): Boolean {
        return MomentRouteActions.isLobbyGameMatched(call.requireRoute())
    }
}
