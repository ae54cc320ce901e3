/*
 * Handles route "/moment/publish/from_tab". consume hands off to handleCall, which passes
 * call.requireRoute() to MomentRouteActions.trackPendingMomentAction.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModulePublishMomentFromTabConsumer : RouteMatcher("", "/moment/publish/from_tab") {

    /**
     * This returns Unit, since handleCall produces no value.
     */
    override fun consume(call: RouteCall<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.trackPendingMomentAction(call.requireRoute())
    }
}
