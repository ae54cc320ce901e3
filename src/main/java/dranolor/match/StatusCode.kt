package dranolor.match

import app.event.bus.BaseEvent

/**
 * Bus event holding a single mutable integer status.
 */
class StatusCode(var status: Int) : BaseEvent()
