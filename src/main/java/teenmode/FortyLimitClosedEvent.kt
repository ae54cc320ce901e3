package teenmode

import app.event.bus.BaseEvent

/**
 * No payload; posted once the teen-mode forty-minute limit has been lifted by the password.
 */
class FortyLimitClosedEvent : BaseEvent()
