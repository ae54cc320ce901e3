package lib.shared.core.common.event

import app.event.bus.BaseEvent

/** The member left a conversation page. */
class ConversationExitEvent : BaseEvent()
