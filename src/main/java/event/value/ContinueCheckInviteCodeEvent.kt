package event.value

import app.event.bus.BaseEvent

/**
 * The invite-code check may go on (a blocking page closed).
 */
class ContinueCheckInviteCodeEvent : BaseEvent()
