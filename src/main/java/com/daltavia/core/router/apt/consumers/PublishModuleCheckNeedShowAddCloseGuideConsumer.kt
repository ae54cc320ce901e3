/*
 * Handles route "/moment/check_add_close_friend" by giving call.requireRoute() through handleCall
 * to MomentPublishManager.checkAddFriendDialog, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.moment.publish.MomentPublishManager
import app.route.RouteMatcher

@Keep
class PublishModuleCheckNeedShowAddCloseGuideConsumer : RouteMatcher("", "/moment/check_add_close_friend") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE is the largest Int, matching the other consumers here.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentPublishManager.checkAddFriendDialog(call.requireRoute())
    }
}
