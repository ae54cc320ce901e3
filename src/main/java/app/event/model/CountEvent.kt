/*
 * BaseEvent carrying one mutable, non-null Int count for subscribers to read.
 */
package app.event.model

import app.event.bus.BaseEvent

class CountEvent(var count: Int) : BaseEvent()
