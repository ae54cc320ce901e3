/*
 * Answers /authentication/dialog at the highest priority with the result of
 * RouteHandler.reportError for the call's route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import app.route3.RouteHandler

@Keep
class AuthRouteShowAuthDialogConsumer: RouteMatcher("","/authentication/dialog") {
    override fun consume(call: RouteCall<*>): Any? = RouteHandler.reportError(call.requireRoute())

    override fun getPriority(): Int = Int.MAX_VALUE
}
