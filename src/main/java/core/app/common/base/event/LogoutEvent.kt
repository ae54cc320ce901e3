package core.app.common.base.event

import app.event.bus.BaseEvent

/** The member signed out. */
class LogoutEvent : BaseEvent()
