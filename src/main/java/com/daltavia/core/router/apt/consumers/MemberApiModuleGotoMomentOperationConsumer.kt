/*
 * Matches "/moment/moment_operation" and forwards the call's required route to
 * MemberRouter.openMemberInfoRoute, giving the caller no return value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleGotoMomentOperationConsumer() : RouteMatcher("", "/moment/moment_operation") {

    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * consume only delegates to handleCall, which makes the single forwarding call.
     */
    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        MemberRouter.openMemberInfoRoute(call.requireRoute())
    }
}
