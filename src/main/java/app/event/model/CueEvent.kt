/*
 * Field-less BaseEvent whose only payload is its runtime class.
 */
package app.event.model

import app.event.bus.BaseEvent

class CueEvent : BaseEvent()
