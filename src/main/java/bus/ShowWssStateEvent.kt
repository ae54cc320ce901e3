package bus

import app.event.bus.BaseEvent

/**
 * The test-only socket state tip setting changed.
 */
class ShowWssStateEvent : BaseEvent()
