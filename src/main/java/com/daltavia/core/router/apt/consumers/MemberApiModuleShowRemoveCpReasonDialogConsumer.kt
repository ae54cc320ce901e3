/*
 * Handles route calls for /remove/reason/dialog with Int.MAX_VALUE priority by passing the call's
 * required route to RemoveCpReasonRouter.showRemoveCpReason, and returns nothing to the caller.
 */
package com.daltavia.core.router.apt.consumers

import app.call.RouteCall
import app.route.RouteMatcher
import base.feature.member.router.remove.RemoveCpReasonRouter

import androidx.annotation.Keep

@Keep
class MemberApiModuleShowRemoveCpReasonDialogConsumer : RouteMatcher("", "/remove/reason/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        RemoveCpReasonRouter.showRemoveCpReason(call.requireRoute())
    }
}
