package app.base.module.msg.shared.event

import app.event.bus.BaseEvent

/** A message msgId from userId in conversationId, for the list's reply / again marks. */
class ConversationStatusEvent(val userId: String?, val msgId: String?, val conversationId: String?) : BaseEvent()
