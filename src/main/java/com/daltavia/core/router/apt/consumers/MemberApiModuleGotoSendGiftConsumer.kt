/*
 * Matches "/moment/send_gift" and forwards the call's required route to
 * MemberRouter.sendGiftRoute; nothing is returned to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleGotoSendGiftConsumer() : RouteMatcher("", "/moment/send_gift") {

    /**
     * Reports Int.MAX_VALUE, the largest priority an Int can hold.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        MemberRouter.sendGiftRoute(call.requireRoute())
    }
}
