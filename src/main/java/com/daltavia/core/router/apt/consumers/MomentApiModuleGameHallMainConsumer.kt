/*
 * Handles route "/game_hall/main_page" by passing call.requireRoute() through handleCall to
 * MomentRouteActions.openGameRoom, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleGameHallMainConsumer : RouteMatcher("", "/game_hall/main_page") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE is 2147483647, the same value every consumer here returns.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.openGameRoom(call.requireRoute())
    }
}
