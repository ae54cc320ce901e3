package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import teen.feature.TeenRouteHandler

/**
 * "/goto/online/customer" goes to TeenRouteHandler.openOnlineServiceRoute; consume returns Unit
 * and reports no result to callers.
 */
@Keep
class MemberSettingModuleGotoOnlineCustomerConsumer() : RouteMatcher("", "/goto/online/customer") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>) {
        handleCall(call)
    }

    private fun handleCall(call: Call2<*>) {
        TeenRouteHandler.openOnlineServiceRoute(call.requireRoute())
    }
}
