/*
 * Matches "/noclick/member/info" and forwards the call's required route to
 * MemberRouter.openNoClickMemberInfo, returning nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleGotoThirdMemberInfoConsumer() : RouteMatcher("", "/noclick/member/info") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        MemberRouter.openNoClickMemberInfo(call.requireRoute())
    }
}
