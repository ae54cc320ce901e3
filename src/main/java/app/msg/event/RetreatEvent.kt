package app.msg.event

import app.event.bus.BaseEvent

/**
 * A message was recalled; content is its text, to edit again.
 */
class RetreatEvent(val content: String?) : BaseEvent()
