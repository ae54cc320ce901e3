/*
 * Matches "/members/setting/teen/remind_dialog" and forwards the call's required route to
 * TeenRouteHandler.openTeenRemindRoute; the caller receives no result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import teen.feature.TeenRouteHandler

@Keep
class MemberSettingModuleShowYoungRemindDialogConsumer() : RouteMatcher("", "/members/setting/teen/remind_dialog") {

    /**
     * Int.MAX_VALUE is the top value an Int priority can take.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        TeenRouteHandler.openTeenRemindRoute(call.requireRoute())
    }
}
