package lib.core.common.support.event

import app.event.bus.BaseEvent

/** Asks the conversation list to refresh; payload says what changed, if anything. */
class RefreshConversationListEvent(val payload: Any? = null) : BaseEvent()
