/*
 * Handles /new/user/withdraw/dialog by passing the route context to
 * EchoRouter.openNewUserWithdraw; any result of that call is not returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleShowNewUserWithdrawDialogConsumer :
    RouteMatcher("", "/new/user/withdraw/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        val context = call.requireRoute()
        EchoRouter.openNewUserWithdraw(context)
    }
}
