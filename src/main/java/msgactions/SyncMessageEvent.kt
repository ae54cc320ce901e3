package msgactions

import app.event.bus.BaseEvent

/**
 * Asks the home page to sync messages.
 */
class SyncMessageEvent : BaseEvent()
