/*
 * Matches "/member/dialog/show_member_title_dialog" and forwards the call's required route to
 * MemberRouter.showMemberTitles; consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleShowMemberTitleDialogConsumer() : RouteMatcher("", "/member/dialog/show_member_title_dialog") {

    /**
     * The priority is pinned at Int.MAX_VALUE, so no other matcher can report a higher one.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        MemberRouter.showMemberTitles(call.requireRoute())
    }
}
