package app.msg.event

import app.event.bus.BaseEvent

/**
 * The unread count of the conversation conversationId changed to count.
 */
class UnreadEvent(val conversationId: String?, val count: Int) : BaseEvent()
