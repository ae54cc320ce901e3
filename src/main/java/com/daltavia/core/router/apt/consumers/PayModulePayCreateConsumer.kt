/*
 * Handles route "/pay/create" by forwarding call.requireRoute() through handleCall to
 * PayModule2.payCreate, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.pay.PayModule2
import app.route.RouteMatcher

@Keep
class PayModulePayCreateConsumer : RouteMatcher("", "/pay/create") {

    /**
     * The expression body returns handleCall's Unit.
     */
    override fun consume(call: RouteCall<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        PayModule2.payCreate(call.requireRoute())
    }
}
