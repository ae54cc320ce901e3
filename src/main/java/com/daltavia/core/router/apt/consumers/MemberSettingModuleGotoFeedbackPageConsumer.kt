/*
 * Matches "/setting/feedback/page" and forwards the call's required route to
 * TeenRouteHandler.openCustomerServiceRoute; consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import teen.feature.TeenRouteHandler

@Keep
class MemberSettingModuleGotoFeedbackPageConsumer() : RouteMatcher("", "/setting/feedback/page") {

    /**
     * Priority is fixed at Int.MAX_VALUE, which no other matcher's priority can exceed.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        TeenRouteHandler.openCustomerServiceRoute(call.requireRoute())
    }
}
