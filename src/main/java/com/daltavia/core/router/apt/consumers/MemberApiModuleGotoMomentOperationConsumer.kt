package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import member.route.MemberRouter

/**
 * Although under "/moment/", this path is served by MemberRouter.openMemberInfoRoute, taking the
 * call's route unchanged.
 */
@Keep
class MemberApiModuleGotoMomentOperationConsumer() : RouteMatcher("", "/moment/moment_operation") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>) {
        handleCall(call)
    }

    private fun handleCall(call: Call2<*>) {
        MemberRouter.openMemberInfoRoute(call.requireRoute())
    }
}
