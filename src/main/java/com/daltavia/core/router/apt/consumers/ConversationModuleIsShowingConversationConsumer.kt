/*
 * Answers /is/showing/conversation at the highest priority with the Boolean that
 * ConversationState.matchesConversation returns for the route. The return type is narrowed from
 * Any? to Boolean.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.api.callback.ConversationState
import app.call.RouteCall
import app.route.RouteMatcher

@Keep
class ConversationModuleIsShowingConversationConsumer: RouteMatcher("","/is/showing/conversation") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Boolean {
        return ConversationState.matchesConversation(call.requireRoute())
    }
}
