/*
 * Handles route "/widget/show_friend_comment". handleCall passes call.requireRoute() to
 * MomentRouteActions.handleNoop, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleWidgetShowFriendCommentConsumer : RouteMatcher("", "/widget/show_friend_comment") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.handleNoop(call.requireRoute())
    }
}
