/*
 * Handles /new/user/sign_7days/tip by passing the route context to EchoRouter.openSignDayList,
 * then returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleShowNewUserSign7DaysTipDialogConsumer :
    RouteMatcher("", "/new/user/sign_7days/tip") {
    /**
     * Constant Int.MAX_VALUE, independent of the call.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        val context = call.requireRoute()
        EchoRouter.openSignDayList(context)
    }
}
