/*
 * Matches "/refresh/local/info" and forwards the call's required route to
 * ProfileRoutes.refreshMemberInfo, giving the caller no result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.profile.ProfileRoutes
import app.route.RouteMatcher

@Keep
class MemberMineModuleRefreshLocalInfoConsumer() : RouteMatcher("", "/refresh/local/info") {

    /**
     * Int.MAX_VALUE is the highest priority value an Int allows.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        ProfileRoutes.refreshMemberInfo(call.requireRoute())
    }
}
