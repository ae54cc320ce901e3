/*
 * Matches the path "/user/banned" and passes the call's required route to
 * BannedRoute.showAppealForLockedDialog, then returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.RouteCall
import cn.com.elradex.account.banned.BannedRoute

@Keep
class BannedRouteShowAppealForLockedDialogConsumer : RouteMatcher("", "/user/banned") {
    /**
     * Reports the largest possible Int as its priority.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): Any {
        BannedRoute.showAppealForLockedDialog(call.requireRoute())
        return Unit
    }
}
