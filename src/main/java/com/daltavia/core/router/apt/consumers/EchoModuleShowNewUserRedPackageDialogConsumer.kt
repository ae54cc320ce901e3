/*
 * Handles /new/user/red_packet/dialog by handing the call's route context to
 * EchoRouter.openNewUserRedPacket; the consumer itself returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleShowNewUserRedPackageDialogConsumer :
    RouteMatcher("", "/new/user/red_packet/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        val context = call.requireRoute()
        EchoRouter.openNewUserRedPacket(context)
    }
}
