/*
 * Field-less BaseEvent, not interchangeable with app.event.bus.BusSignalEvent for subscribers.
 */
package app.event.model

import app.event.bus.BaseEvent

class SignalEvent : BaseEvent()
