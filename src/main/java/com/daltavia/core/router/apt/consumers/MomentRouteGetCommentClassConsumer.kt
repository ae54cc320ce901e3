/*
 * Handles route "/moment/commentClass" and returns the result of FragmentRouter.commentFragment
 * for call.requireRoute(). consume is declared with the non-null type Any.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.moment.route.FragmentRouter
import app.route.RouteMatcher

@Keep
class MomentRouteGetCommentClassConsumer : RouteMatcher("", "/moment/commentClass") {

    override fun consume(call: RouteCall<*>): Any {
        return FragmentRouter.commentFragment(call.requireRoute())
    }

    override fun getPriority() = Int.MAX_VALUE
}
