/*
 * Matches "/member/member_info" and passes the call's required route to
 * MemberRouter.requestPushRecall; consume returns Unit, so callers get no result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleGotoMemberSayHiConsumer() : RouteMatcher("", "/member/member_info") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        MemberRouter.requestPushRecall(call.requireRoute())
    }
}
