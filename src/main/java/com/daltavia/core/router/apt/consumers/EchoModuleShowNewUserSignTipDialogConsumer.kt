/*
 * Handles /new/user/sign/tip by forwarding the route context to EchoRouter.openSignTip and
 * returning Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleShowNewUserSignTipDialogConsumer :
    RouteMatcher("", "/new/user/sign/tip") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        val context = call.requireRoute()
        EchoRouter.openSignTip(context)
    }
}
