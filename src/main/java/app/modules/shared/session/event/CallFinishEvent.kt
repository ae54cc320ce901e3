package app.modules.shared.session.event

import app.event.bus.BaseEvent

/** A 1:1 call ended. */
class CallFinishEvent : BaseEvent()
