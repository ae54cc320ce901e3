package event

import app.event.bus.BaseEvent

/**
 * The third icon of the message tab bar was tapped.
 */
class ThirdIconClickEvent : BaseEvent()
