package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.moment.publish.MomentPublishManager
import app.route.RouteMatcher

@Keep
class PublishModuleCheckNeedShowAddCloseGuideConsumer : RouteMatcher("", "/moment/check_add_close_friend") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    /**
     * Params go straight through with no null or empty checks in this method.
     */
    fun handleCall(call: Call2<*>) {
        MomentPublishManager.checkAddFriendDialog(call.requireRoute())
    }
}
