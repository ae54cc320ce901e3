/*
 * Event holding a mutable conversation id, which is null unless the constructor receives one.
 */
package app.chat.event

import app.event.bus.BaseEvent

class ConversationOpenEvent : BaseEvent {
    var conversationId: String? = null

    constructor(conversationId: String? = null) : super() {
        this.conversationId = conversationId
    }
}
