/*
 * Immutable BaseEvent with an Int type and non-null sender and receiver ids.
 */
package app.event.model

import app.event.bus.BaseEvent

class MessageEvent(val type: Int, val senderId: String, val receiverId: String) : BaseEvent()
