package app.base.module.msg.shared.event

import app.event.bus.BaseEvent

/** A conversation was deleted elsewhere; the list drops it. */
class DeleteConversationEvent(val conversationId: String?) : BaseEvent()
