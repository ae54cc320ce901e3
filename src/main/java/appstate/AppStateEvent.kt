package appstate

import app.event.bus.BaseEvent

/**
 * The main activity's state: 1 resumed, 2 paused, 3 destroyed.
 */
class AppStateEvent(val state: Int) : BaseEvent()
