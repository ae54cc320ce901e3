/*
 * BaseEvent carrying one mutable, non-null Int type for subscribers.
 */
package app.event.model

import app.event.bus.BaseEvent

class TypeEvent(var type: Int) : BaseEvent()
