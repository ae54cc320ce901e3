/*
 * Holds process-wide state for the open conversation: enter records its id, clear resets it, and
 * matchesConversation compares a route against it.
 */
package app.api.callback

import app.route2.Route

object ConversationState {
    var active: Boolean = false
    var activeConversationId: String = ""
    fun enter(conversationId: String) {
        active = true
        activeConversationId = conversationId
    }

    fun clear() {
        active = false
        activeConversationId = ""
    }

    fun matchesConversation(requireRoute: Route): Boolean {
        // A route without conversation_id never matches.
        val conversationId = requireRoute.getValue("conversation_id") ?: return false
        return active && activeConversationId == conversationId
    }
}
