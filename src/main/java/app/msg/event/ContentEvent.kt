package app.msg.event

import app.event.bus.BaseEvent

/**
 * A text to put into the chat input.
 */
class ContentEvent(val content: String?) : BaseEvent()
