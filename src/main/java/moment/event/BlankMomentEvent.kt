package moment.event

import app.event.bus.BaseEvent

/**
 * Has no payload; only its type separates it from the Plain and Empty events.
 */
class BlankMomentEvent: BaseEvent()
