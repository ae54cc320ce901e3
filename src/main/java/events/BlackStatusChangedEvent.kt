package events

import app.event.bus.BaseEvent

/**
 * Posted when the chat partner was blocked or unblocked from the chat screen.
 */
class BlackStatusChangedEvent : BaseEvent()
