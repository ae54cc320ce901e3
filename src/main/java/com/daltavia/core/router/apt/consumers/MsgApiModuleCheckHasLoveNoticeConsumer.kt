/*
 * Handles route "/check/love/notice". handleCall hands call.requireRoute() to
 * CpSpaceModule.showLoveNoticeDialog, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

@Keep
class MsgApiModuleCheckHasLoveNoticeConsumer : RouteMatcher("", "/check/love/notice") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * This is the same Int.MAX_VALUE priority that every consumer here returns.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        CpSpaceModule.showLoveNoticeDialog(call.requireRoute())
    }
}
