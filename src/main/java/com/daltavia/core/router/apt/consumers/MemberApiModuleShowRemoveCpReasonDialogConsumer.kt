package com.daltavia.core.router.apt.consumers

import app.call.Call2
import app.route.RouteMatcher
import base.feature.member.router.remove.RemoveCpReasonRouter

import androidx.annotation.Keep

@Keep
class MemberApiModuleShowRemoveCpReasonDialogConsumer : RouteMatcher("", "/remove/reason/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call2<*>) {
        // The call's arguments are forwarded as they are.
        RemoveCpReasonRouter.showRemoveCpReason(call.requireRoute())
    }
}
