package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.pay.PayModule2
import app.route.RouteMatcher

@Keep
class PayModulePayCreateConsumer : RouteMatcher("", "/pay/create") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    /**
     * No result is returned, so callers of this route get Unit back.
     */
    fun handleCall(call: Call2<*>) {
        PayModule2.payCreate(call.requireRoute())
    }
}
