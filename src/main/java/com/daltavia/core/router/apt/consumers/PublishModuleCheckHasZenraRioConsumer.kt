/*
 * Handles route "/moment/take_shot/check". handleCall passes call.requireRoute() to
 * MomentPublishManager.queryCloseFriends, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.moment.publish.MomentPublishManager
import app.route.RouteMatcher

@Keep
class PublishModuleCheckHasZenraRioConsumer : RouteMatcher("", "/moment/take_shot/check") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE is the value every consumer here returns.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentPublishManager.queryCloseFriends(call.requireRoute())
    }
}
