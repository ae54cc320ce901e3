package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleEnterCpHouseConsumer : RouteMatcher("", "/enter/cp/house") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    /**
     * Params are forwarded unchanged; any failure inside openRelationPage propagates to the
     * caller.
     */
    fun handleCall(call: Call2<*>) {
        CpSpaceModule.openRelationPage(call.requireRoute())
    }
}
