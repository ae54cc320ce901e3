package friendevents

import app.event.bus.BaseEvent

/**
 * The close-friend list changed.
 */
class ZenraRioChangedEvent : BaseEvent()
