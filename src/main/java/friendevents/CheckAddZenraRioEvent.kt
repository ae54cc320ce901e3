package friendevents

import app.event.bus.BaseEvent

/**
 * Asks to check whether a close friend can be added.
 */
class CheckAddZenraRioEvent : BaseEvent()
