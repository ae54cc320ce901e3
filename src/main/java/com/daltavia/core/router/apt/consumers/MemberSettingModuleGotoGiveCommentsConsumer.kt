package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import teen.feature.TeenRouteHandler

/**
 * "/goto/give/comments" is handled by TeenRouteHandler.openAppealRoute; the call's route is its
 * only input.
 */
@Keep
class MemberSettingModuleGotoGiveCommentsConsumer() : RouteMatcher("", "/goto/give/comments") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>) {
        handleCall(call)
    }

    private fun handleCall(call: Call2<*>) {
        TeenRouteHandler.openAppealRoute(call.requireRoute())
    }
}
