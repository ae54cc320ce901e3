/*
 * Matches "/goto/online/customer" and forwards the call's required route to
 * TeenRouteHandler.openOnlineServiceRoute; consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import teen.feature.TeenRouteHandler

@Keep
class MemberSettingModuleGotoOnlineCustomerConsumer() : RouteMatcher("", "/goto/online/customer") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        TeenRouteHandler.openOnlineServiceRoute(call.requireRoute())
    }
}
