package event

import app.event.bus.BaseEvent

/** Posted when the list of members knocking at the room door has changed. */
class KnockListChangedEvent : BaseEvent()
