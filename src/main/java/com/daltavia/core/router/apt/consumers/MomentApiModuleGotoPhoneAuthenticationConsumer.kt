/*
 * Handles route "/member/member_detail". handleCall passes call.requireRoute() to
 * MomentRouteActions.openCommentDetail, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleGotoPhoneAuthenticationConsumer : RouteMatcher("", "/member/member_detail") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.openCommentDetail(call.requireRoute())
    }
}
