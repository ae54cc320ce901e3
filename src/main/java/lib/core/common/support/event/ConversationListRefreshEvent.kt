package lib.core.common.support.event

import app.event.bus.BaseEvent

/** Asks the conversation list to reload. */
class ConversationListRefreshEvent : BaseEvent()
