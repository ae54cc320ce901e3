/*
 * Event that carries a from value; callers may leave it out and get the default.
 */
package app.chat.event

import app.event.bus.BaseEvent

class ConversationSourceEvent(val from: String = "") : BaseEvent()
