/*
 * Handles route "/chat/integral/show_rule". handleCall passes call.requireRoute() to
 * CpSpaceModule.showIntegralRuleDialog, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleShowIntegralRuleDialogConsumer : RouteMatcher("", "/chat/integral/show_rule") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE is 2147483647, the same as the other consumers here.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        CpSpaceModule.showIntegralRuleDialog(call.requireRoute())
    }
}
