package liveevents

import app.event.bus.BaseEvent

/**
 * A live room was entered.
 */
class EnterLiveRoomEvent : BaseEvent()
