/*
 * Answers the "/publish/check/reward_guide" route by handing the call's route to
 * MomentPublishManager.fetchMomentReward and returning that result to the caller unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.moment.publish.MomentPublishManager
import app.route.RouteMatcher
import com.daltavia.feature.moment.common.bean.MomentRewardBean

@Keep
class PublishModulePublishCheckRewardGuideConsumer :
    RouteMatcher("", "/publish/check/reward_guide") {
    /**
     * Returns the largest Int, so no matcher can report a higher priority.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        val route = call.requireRoute()
        return MomentPublishManager.fetchMomentReward(route)
    }
}
