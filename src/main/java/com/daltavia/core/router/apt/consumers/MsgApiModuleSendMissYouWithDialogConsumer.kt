/*
 * Handles route "/chat/send_miss_you". consume hands off to handleCall, which gives
 * call.requireRoute() to CpSpaceModule.showExpressLoveDialog.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleSendMissYouWithDialogConsumer : RouteMatcher("", "/chat/send_miss_you") {

    /**
     * The result is Unit, since handleCall returns no value.
     */
    override fun consume(call: RouteCall<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        CpSpaceModule.showExpressLoveDialog(call.requireRoute())
    }
}
