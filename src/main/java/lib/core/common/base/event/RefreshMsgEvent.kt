package lib.core.common.base.event

import app.event.bus.BaseEvent

/** Asks the message tab to reload. */
class RefreshMsgEvent : BaseEvent()
