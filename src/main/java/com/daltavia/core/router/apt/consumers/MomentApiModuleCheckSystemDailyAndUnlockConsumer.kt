package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

/**
 * "/moment/check_compose_dialog" runs MomentRouteActions.checkDailyRecommendZenraRio; consume
 * returns Unit, so the caller gets no check result.
 */
@Keep
class MomentApiModuleCheckSystemDailyAndUnlockConsumer() : RouteMatcher("", "/moment/check_compose_dialog") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.checkDailyRecommendZenraRio(call.requireRoute())
    }
}
