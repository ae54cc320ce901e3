/*
 * Handles route "/friend/live/share" by passing call.requireRoute() to
 * ShareHelper.handleShareRoute rather than to MomentRouteActions, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import share.ShareHelper

@Keep
class MomentFriendModuleShareAddFriendConsumer : RouteMatcher("", "/friend/live/share") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE is the value the other consumers here also return.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        ShareHelper.handleShareRoute(call.requireRoute())
    }
}
