/*
 * Handles route "/msg/cp_recover_dialog" by forwarding call.requireRoute() through handleCall to
 * CpSpaceModule.showCpRecoverDialog, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleShowCpRecoverDialogConsumer : RouteMatcher("", "/msg/cp_recover_dialog") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE is shared by all consumers here.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        CpSpaceModule.showCpRecoverDialog(call.requireRoute())
    }
}
