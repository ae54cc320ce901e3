package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import share.ShareHelper

/**
 * Route handling is delegated entirely to ShareHelper; this matcher holds no state.
 */
@Keep
class MomentFriendModuleShareAddFriendConsumer : RouteMatcher("", "/friend/live/share") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: Call2<*>) {
        ShareHelper.handleShareRoute(call.requireRoute())
    }
}
