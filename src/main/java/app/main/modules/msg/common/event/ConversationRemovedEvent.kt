package app.main.modules.msg.common.event

import app.event.bus.BaseEvent

/** A conversation was deleted; lists holding it drop it. */
class ConversationRemovedEvent(val cid: String?) : BaseEvent()
