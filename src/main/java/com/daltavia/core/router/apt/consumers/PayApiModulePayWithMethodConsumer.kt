/*
 * Handles route "/pay/pay_method" by passing call.requireRoute() through handleCall to
 * PayApiModule.payWithMethod, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import resources.PayApiModule

@Keep
class PayApiModulePayWithMethodConsumer : RouteMatcher("", "/pay/pay_method") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        PayApiModule.payWithMethod(call.requireRoute())
    }
}
