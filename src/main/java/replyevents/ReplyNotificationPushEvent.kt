package replyevents

import app.event.bus.BaseEvent

/**
 * A reply notification arrived.
 */
class ReplyNotificationPushEvent : BaseEvent()
