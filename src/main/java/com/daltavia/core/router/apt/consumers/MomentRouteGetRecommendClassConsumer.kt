/*
 * Handles route "/moment/recommendClass" and returns
 * FragmentRouter.recommendMomentFragment(call.requireRoute()) from consume as a non-null Any.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.moment.route.FragmentRouter
import app.route.RouteMatcher

@Keep
class MomentRouteGetRecommendClassConsumer : RouteMatcher("", "/moment/recommendClass") {

    override fun consume(call: RouteCall<*>): Any {
        return FragmentRouter.recommendMomentFragment(call.requireRoute())
    }

    /**
     * Int.MAX_VALUE is the value the other consumers here also return.
     */
    override fun getPriority() = Int.MAX_VALUE
}
