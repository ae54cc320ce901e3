package app.main.modules.msg.common.event

import app.event.bus.BaseEvent

/** A conversation changed; the conversation page reloads it. */
class ConversationUpdateEvent : BaseEvent()
