package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import member.route.MemberRouter

/**
 * The dialog path is handled by MemberRouter.showMemberTitles; consume returns Unit, so nothing
 * reports the outcome.
 */
@Keep
class MemberApiModuleShowMemberTitleDialogConsumer() : RouteMatcher("", "/member/dialog/show_member_title_dialog") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>) {
        handleCall(call)
    }

    private fun handleCall(call: Call2<*>) {
        MemberRouter.showMemberTitles(call.requireRoute())
    }
}
