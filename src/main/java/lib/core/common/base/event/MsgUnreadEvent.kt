package lib.core.common.base.event

import app.event.bus.BaseEvent

/** The unread message count changed. */
class MsgUnreadEvent : BaseEvent()
