package liveevents

import app.event.bus.BaseEvent

/**
 * A live room was left; isPopupShown tells whether it already showed an exit popup.
 */
class CloseLiveRoomEvent(
    val roomId: Int? = null,
    val isPopupShown: Boolean = false
) : BaseEvent()
