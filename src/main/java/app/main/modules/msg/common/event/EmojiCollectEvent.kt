package app.main.modules.msg.common.event

import app.event.bus.BaseEvent

/** An emoji was collected; the input panel adds its url. */
class EmojiCollectEvent(val url: String?) : BaseEvent()
