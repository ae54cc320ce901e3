package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleSendMissYouWithDialogConsumer : RouteMatcher("", "/chat/send_miss_you") {

    /**
     * No try/catch here, so exceptions from the dialog action reach whoever calls consume.
     */
    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: Call2<*>) {
        CpSpaceModule.showExpressLoveDialog(call.requireRoute())
    }
}
