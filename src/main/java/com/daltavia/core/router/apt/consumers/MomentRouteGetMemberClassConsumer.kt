/*
 * Handles route "/moment/memberClass". consume returns
 * FragmentRouter.memberDetailFragment(call.requireRoute()) directly as a non-null Any, with no
 * handleCall step.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.moment.route.FragmentRouter
import app.route.RouteMatcher

@Keep
class MomentRouteGetMemberClassConsumer : RouteMatcher("", "/moment/memberClass") {

    override fun consume(call: RouteCall<*>): Any {
        return FragmentRouter.memberDetailFragment(call.requireRoute())
    }

    override fun getPriority() = Int.MAX_VALUE
}
