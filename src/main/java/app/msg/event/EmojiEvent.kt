package app.msg.event

import app.event.bus.BaseEvent

/**
 * An emoji picture (by url) to send.
 */
class EmojiEvent(val url: String?) : BaseEvent()
