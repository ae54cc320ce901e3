/*
 * BaseEvent wrapping one mutable, nullable String id for subscribers.
 */
package app.event.model

import app.event.bus.BaseEvent

class SessionEvent(var id: String?) : BaseEvent()
