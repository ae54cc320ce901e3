/*
 * Handles route "/pay/buy_rose_dialog". handleCall gives call.requireRoute() to
 * PayApiModule.showBuyRoseDialog, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import resources.PayApiModule

@Keep
class PayApiModuleShowBuyRoseDialogConsumer : RouteMatcher("", "/pay/buy_rose_dialog") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * This is the same Int.MAX_VALUE priority that the other consumers here return.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        PayApiModule.showBuyRoseDialog(call.requireRoute())
    }
}
