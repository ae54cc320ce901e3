package app.msg.event

import app.event.bus.BaseEvent

/**
 * An image message whose content the server replaced (abnormal-content check).
 */
class ImageMsgEvent(val msgId: String, val content: String?) : BaseEvent()
