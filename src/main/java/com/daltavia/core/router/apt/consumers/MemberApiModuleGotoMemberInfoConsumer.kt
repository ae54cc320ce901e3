/*
 * Matches the path "/member/info" and hands the call's required route to
 * MemberRouter.openMemberInfo, returning nothing to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleGotoMemberInfoConsumer() : RouteMatcher("", "/member/info") {

    /**
     * Int.MAX_VALUE is the highest value any matcher can report.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        MemberRouter.openMemberInfo(call.requireRoute())
    }
}
