package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleShowDailyTaskDialogConsumer : RouteMatcher("", "/moment/daily_task") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    /**
     * No parameter checking here; call.requireRoute() is passed on unchanged.
     */
    fun handleCall(call: Call2<*>) {
        MomentRouteActions.openDailyTaskDialog(call.requireRoute())
    }
}
