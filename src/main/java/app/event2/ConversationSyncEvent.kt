package app.event2

import app.event.bus.BaseEvent

/**
 * Only action is required. needSync is false unless set.
 */
class ConversationSyncEvent(
    var action: Int,
    var conversationId: String? = null,
    var conversationTitle: String? = null,
    var needSync: Boolean = false
) : BaseEvent() {

    /** Set when the conversation was opened by entering a room (the receiver then opens it in the room). */
    var isEnterRoom: Boolean = false

    companion object {
    }
}
