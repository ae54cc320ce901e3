package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import resources.PayApiModule

@Keep
class PayApiModuleShowBuyRoseDialogConsumer : RouteMatcher("", "/pay/buy_rose_dialog") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    /**
     * Calls the action on the calling thread and returns nothing to the router.
     */
    fun handleCall(call: Call2<*>) {
        PayApiModule.showBuyRoseDialog(call.requireRoute())
    }
}
