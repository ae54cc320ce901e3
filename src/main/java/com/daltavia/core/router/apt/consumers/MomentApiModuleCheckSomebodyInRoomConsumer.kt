/*
 * Matches "/game_hall/is_ready" and returns MomentRouteActions.isRecommendEnabled's Boolean for
 * the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleCheckSomebodyInRoomConsumer() : RouteMatcher("", "/game_hall/is_ready") {

    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The Boolean goes back to the caller unchanged.
     */
    override fun consume(call: RouteCall<*>): Boolean {
        return MomentRouteActions.isRecommendEnabled(call.requireRoute())
    }
}
