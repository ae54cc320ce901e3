package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleShowIntegralRuleDialogConsumer : RouteMatcher("", "/chat/integral/show_rule") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    /**
     * Params are read once from the call and handed over without any checks.
     */
    fun handleCall(call: Call2<*>) {
        CpSpaceModule.showIntegralRuleDialog(call.requireRoute())
    }
}
