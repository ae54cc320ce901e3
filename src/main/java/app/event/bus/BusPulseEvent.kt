/*
 * Field-less BaseEvent; distinct from app.event.model.PulseEvent when matched by type.
 */
package app.event.bus

class BusPulseEvent : BaseEvent()
