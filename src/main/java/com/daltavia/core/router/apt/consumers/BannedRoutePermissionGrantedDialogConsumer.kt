/*
 * Matches the path "/account/permission/granted" and passes the call's required route to
 * BannedRoute.permissionGrantedDialog, then returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.RouteCall
import cn.com.elradex.account.banned.BannedRoute

@Keep
class BannedRoutePermissionGrantedDialogConsumer : RouteMatcher("", "/account/permission/granted") {
    /**
     * Reports the largest possible Int as its priority.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): Any {
        BannedRoute.permissionGrantedDialog(call.requireRoute())
        return Unit
    }
}
