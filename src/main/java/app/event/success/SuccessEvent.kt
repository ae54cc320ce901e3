/*
 * BaseEvent in its own package carrying one mutable success flag.
 */
package app.event.success

import app.event.bus.BaseEvent

class SuccessEvent(var success: Boolean) : BaseEvent()
