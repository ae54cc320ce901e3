package events

import app.event.bus.BaseEvent

/**
 * Posted when teen mode is switched on or off in the teen mode settings; the moment tab redraws
 * its tabs for the new state.
 */
class TeenModeEvent : BaseEvent()
