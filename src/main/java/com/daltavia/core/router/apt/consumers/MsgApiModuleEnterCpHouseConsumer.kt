/*
 * Handles route "/enter/cp/house" by passing call.requireRoute() through handleCall to
 * CpSpaceModule.openRelationPage, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleEnterCpHouseConsumer : RouteMatcher("", "/enter/cp/house") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        CpSpaceModule.openRelationPage(call.requireRoute())
    }
}
