/*
 * Field-less BaseEvent; app.event.bus.BusTriggerEvent subscribers never receive this class.
 */
package app.event.model

import app.event.bus.BaseEvent

class TriggerEvent : BaseEvent()
