/*
 * Handles route calls for /ai/story/conversation by passing the call's required route to
 * ConversationRouter.open, and reports Int.MAX_VALUE as its priority.
 */
package com.daltavia.core.router.apt.consumers

import app.call.RouteCall
import app.route.RouteMatcher
import base.aifriend.router.conversation.ConversationRouter

import androidx.annotation.Keep

@Keep
class AiFriendModuleCreateAiFriendConversationConsumer : RouteMatcher("", "/ai/story/conversation") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        ConversationRouter.open(call.requireRoute())
    }
}
