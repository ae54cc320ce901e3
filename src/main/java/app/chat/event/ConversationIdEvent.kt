/*
 * Event that carries a possibly null conversation id as a BaseEvent.
 */
package app.chat.event

import app.event.bus.BaseEvent

class ConversationIdEvent(val conId: String?) : BaseEvent()
