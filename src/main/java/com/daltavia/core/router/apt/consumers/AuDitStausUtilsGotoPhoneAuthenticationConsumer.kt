/*
 * Handles /settings/auditStatus at the highest priority by passing the route to
 * AuditRouteHandler.checkAudit. The consume override declares no return value, so the call yields
 * nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.logout.AuditRouteHandler
import app.route.RouteMatcher

@Keep
class AuDitStausUtilsGotoPhoneAuthenticationConsumer: RouteMatcher("","/settings/auditStatus") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        AuditRouteHandler.checkAudit(call.requireRoute())
    }
}
