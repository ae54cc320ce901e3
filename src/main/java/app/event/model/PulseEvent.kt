/*
 * Field-less BaseEvent, distinct from app.event.bus.BusPulseEvent when matched by type.
 */
package app.event.model

import app.event.bus.BaseEvent

class PulseEvent : BaseEvent()
