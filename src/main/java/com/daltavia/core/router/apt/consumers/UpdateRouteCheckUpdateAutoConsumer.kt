/*
 * Matches the path "/update/check_version" and forwards the call's required route to
 * UpdateRoute.checkUpdateAuto, unlike the dialog consumers that discard results.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.RouteCall
import com.daltavia.feature.update.UpdateRoute

@Keep
class UpdateRouteCheckUpdateAutoConsumer : RouteMatcher("", "/update/check_version") {
    /**
     * Reports the largest possible Int as its priority.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * Returns what UpdateRoute.checkUpdateAuto yields instead of Unit.
     */
    override fun consume(call: RouteCall<*>): Any {
        return UpdateRoute.checkUpdateAuto(call.requireRoute())
    }
}
