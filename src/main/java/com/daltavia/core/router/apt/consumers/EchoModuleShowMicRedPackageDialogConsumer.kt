package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleShowMicRedPackageDialogConsumer :
    RouteMatcher("", "/on/mic/red_packet/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call2<*>) {
        val context = call.requireRoute()
        EchoRouter.openOnMicRedPacket(context)
    }
}
