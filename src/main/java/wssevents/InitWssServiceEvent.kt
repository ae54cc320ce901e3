package wssevents

import app.event.bus.BaseEvent

/**
 * Asks the home page to start the socket service.
 */
class InitWssServiceEvent : BaseEvent()
