package events

import app.event.bus.BaseEvent

/**
 * Posted after the server took the member's answer to a knock-at-door push (accept or ignore).
 */
class KnockAnswerEvent : BaseEvent()
