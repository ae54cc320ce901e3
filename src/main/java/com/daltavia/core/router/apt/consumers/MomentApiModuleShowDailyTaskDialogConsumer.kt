/*
 * Handles route "/moment/daily_task". consume hands off to handleCall, which calls
 * MomentRouteActions.openDailyTaskDialog with the call's required route, so consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleShowDailyTaskDialogConsumer : RouteMatcher("", "/moment/daily_task") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE matches the other consumers here.
     */
    override fun getPriority() = Int.MAX_VALUE

    /**
     * No parameter checking here; call.requireRoute() is passed on unchanged.
     */
    fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.openDailyTaskDialog(call.requireRoute())
    }
}
