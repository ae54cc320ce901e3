package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import resources.PayApiModule

/**
 * Kept through shrinking so the matcher class is not stripped or renamed.
 */
@Keep
class PayApiModulePayWithMethodConsumer : RouteMatcher("", "/pay/pay_method") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: Call2<*>) {
        PayApiModule.payWithMethod(call.requireRoute())
    }
}
