package events

import app.event.bus.BaseEvent

/**
 * Posted once the member's identity is verified for resetting the teen mode password; open
 * password pages then switch to setting a new password.
 */
class TeenModeResetEvent : BaseEvent()
