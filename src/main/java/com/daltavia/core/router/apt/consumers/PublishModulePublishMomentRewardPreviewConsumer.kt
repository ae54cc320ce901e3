/*
 * Handles "/publish/moment/reward_preview" for its side effect: consume forwards to dispatch,
 * which passes the call's route to MomentPublishManager.showRewardDetailDialog.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.moment.publish.MomentPublishManager
import app.route.RouteMatcher

@Keep
class PublishModulePublishMomentRewardPreviewConsumer :
    RouteMatcher("", "/publish/moment/reward_preview") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Returns Unit rather than a value, and calling dispatch directly has the same effect.
     */
    override fun consume(call: RouteCall<*>): Unit {
        dispatch(call)
        return Unit
    }

    fun dispatch(call: RouteCall<*>) {
        val route = call.requireRoute()
        MomentPublishManager.showRewardDetailDialog(route)
    }
}
