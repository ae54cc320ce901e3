package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.moment.publish.MomentPublishManager
import app.route.RouteMatcher

@Keep
class PublishModuleCheckHasZenraRioConsumer : RouteMatcher("", "/moment/take_shot/check") {

    /**
     * Expression body: consume returns Unit because handleCall declares no return value.
     */
    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: Call2<*>) {
        MomentPublishManager.queryCloseFriends(call.requireRoute())
    }
}
