package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.member.logout.AuditRouteHandler
import app.route.RouteMatcher

/**
 * Handles /settings/auditStatus by passing the route to AuditRouteHandler.checkAudit and returning
 * nothing.
 */
@Keep
class AuDitStausUtilsGotoPhoneAuthenticationConsumer: RouteMatcher("","/settings/auditStatus") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call2<*>) {
        AuditRouteHandler.checkAudit(call.requireRoute())
    }
}
