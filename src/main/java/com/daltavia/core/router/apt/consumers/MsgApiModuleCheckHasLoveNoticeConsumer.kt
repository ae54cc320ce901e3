package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.msg.cpspace.CpSpaceModule
import app.route.RouteMatcher

/**
 * Kept from removal and renaming in minified builds; the class holds no state.
 */
@Keep
class MsgApiModuleCheckHasLoveNoticeConsumer : RouteMatcher("", "/check/love/notice") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: Call2<*>) {
        CpSpaceModule.showLoveNoticeDialog(call.requireRoute())
    }
}
