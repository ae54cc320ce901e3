package event

import app.event.bus.BaseEvent

/**
 * A full-screen recommendation dialog was shown (show true) or dismissed.
 */
class RoomPopDismissEvent(val show: Boolean) : BaseEvent()
