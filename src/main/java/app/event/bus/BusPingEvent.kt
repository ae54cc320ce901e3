/*
 * Field-less BaseEvent, a separate class from app.event.model.PingEvent for subscribers.
 */
package app.event.bus

class BusPingEvent : BaseEvent()
