/*
 * Matches "/goto/give/comments" and forwards the call's required route to
 * TeenRouteHandler.openAppealRoute; the caller gets nothing back.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import teen.feature.TeenRouteHandler

@Keep
class MemberSettingModuleGotoGiveCommentsConsumer() : RouteMatcher("", "/goto/give/comments") {

    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * consume only delegates; all the work happens in handleCall.
     */
    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        TeenRouteHandler.openAppealRoute(call.requireRoute())
    }
}
