package event.value

import app.event.bus.BaseEvent

/**
 * Asks the main activity to check the clipboard for an invite code.
 */
class CheckInviteCodeEvent : BaseEvent()
