package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleShowCpRecoverDialogConsumer : RouteMatcher("", "/msg/cp_recover_dialog") {

    override fun consume(call: Call2<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE is the highest value an Int priority can take.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: Call2<*>) {
        CpSpaceModule.showCpRecoverDialog(call.requireRoute())
    }
}
