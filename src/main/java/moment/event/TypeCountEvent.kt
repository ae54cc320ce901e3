/*
 * Event that pairs an EmojiType with an Int count; neither may be null.
 */
package moment.event

import app.event.bus.BaseEvent

class TypeCountEvent(var type: EmojiType, var count: Int) : BaseEvent()
