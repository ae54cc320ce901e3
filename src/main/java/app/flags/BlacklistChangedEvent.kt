package app.flags

import app.event.bus.BaseEvent

/**
 * Posted when the chat partner was put on or taken off the blacklist.
 */
class BlacklistChangedEvent : BaseEvent()
