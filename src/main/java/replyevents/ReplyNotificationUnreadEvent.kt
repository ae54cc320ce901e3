package replyevents

import app.event.bus.BaseEvent

/**
 * The unread reply notifications changed.
 */
class ReplyNotificationUnreadEvent : BaseEvent()
