package im.chat.message.feature.common.event

import app.event.bus.BaseEvent

/** An image message was saved to the member's emoji collection. */
class AddEmojiEvent(val url: String?) : BaseEvent()
