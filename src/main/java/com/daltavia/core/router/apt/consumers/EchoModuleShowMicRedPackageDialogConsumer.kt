/*
 * Handles /on/mic/red_packet/dialog by reading the route context and passing it to
 * EchoRouter.openOnMicRedPacket; nothing is returned beyond Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleShowMicRedPackageDialogConsumer :
    RouteMatcher("", "/on/mic/red_packet/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        val context = call.requireRoute()
        EchoRouter.openOnMicRedPacket(context)
    }
}
