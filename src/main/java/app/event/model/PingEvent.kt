/*
 * Field-less BaseEvent; a different class from app.event.bus.BusPingEvent for subscribers.
 */
package app.event.model

import app.event.bus.BaseEvent

class PingEvent : BaseEvent()
