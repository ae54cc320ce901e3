package msgactions

import app.event.bus.BaseEvent

/**
 * Asks to show the go-to-CP-room notice.
 */
class ShowGotoCpRoomEvent : BaseEvent()
