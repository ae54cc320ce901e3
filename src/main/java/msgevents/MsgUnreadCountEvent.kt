package msgevents

import app.event.bus.BaseEvent

/**
 * The unread message count changed.
 */
class MsgUnreadCountEvent : BaseEvent()
