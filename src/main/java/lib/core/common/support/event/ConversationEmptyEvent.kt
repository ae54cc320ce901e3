package lib.core.common.support.event

import app.event.bus.BaseEvent

/** A tap on the empty conversation list; [type] tells which empty state. */
class ConversationEmptyEvent(val type: Int) : BaseEvent()
