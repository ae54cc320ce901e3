/*
 * Handles route "/member/jump_to_close_friend_tab" by forwarding call.requireRoute() through
 * handleCall to MomentRouteActions.refreshMomentFeed, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleGotoZenraRioListTabConsumer : RouteMatcher("", "/member/jump_to_close_friend_tab") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * This is the same top Int priority that the other consumers here return.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.refreshMomentFeed(call.requireRoute())
    }
}
