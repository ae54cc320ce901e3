/*
 * Field-less BaseEvent; subscribers to app.event.model.TriggerEvent do not get it.
 */
package app.event.bus

class BusTriggerEvent : BaseEvent()
