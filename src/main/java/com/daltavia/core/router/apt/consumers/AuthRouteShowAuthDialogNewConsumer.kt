/*
 * Answers /new/auth/dialog at the highest priority with RouteHandler.reportEvent's result for the
 * call's route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import app.route3.RouteHandler

@Keep
class AuthRouteShowAuthDialogNewConsumer: RouteMatcher("","/new/auth/dialog") {
    override fun consume(call: RouteCall<*>): Any? = RouteHandler.reportEvent(call.requireRoute())

    override fun getPriority(): Int = Int.MAX_VALUE
}
