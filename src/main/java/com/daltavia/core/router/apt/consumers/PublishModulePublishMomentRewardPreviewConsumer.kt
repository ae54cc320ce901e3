package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.moment.publish.MomentPublishManager
import app.route.RouteMatcher

@Keep
class PublishModulePublishMomentRewardPreviewConsumer :
    RouteMatcher("", "/publish/moment/reward_preview") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Only forwards to dispatch and returns Unit, so calling dispatch directly has the same
     * effect.
     */
    override fun consume(call: Call2<*>): Unit {
        dispatch(call)
        return Unit
    }

    fun dispatch(call: Call2<*>) {
        val route = call.requireRoute()
        MomentPublishManager.showRewardDetailDialog(route)
    }
}
