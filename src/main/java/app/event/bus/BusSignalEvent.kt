/*
 * Field-less BaseEvent, not interchangeable with app.event.model.SignalEvent for subscribers.
 */
package app.event.bus

class BusSignalEvent : BaseEvent()
