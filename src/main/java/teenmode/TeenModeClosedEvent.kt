package teenmode

import app.event.bus.BaseEvent

/**
 * No payload; posted once teen mode has been switched off.
 */
class TeenModeClosedEvent : BaseEvent()
