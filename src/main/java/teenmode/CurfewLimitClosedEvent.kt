package teenmode

import app.event.bus.BaseEvent

/**
 * No payload; posted once the teen-mode curfew limit has been lifted by the password.
 */
class CurfewLimitClosedEvent : BaseEvent()
