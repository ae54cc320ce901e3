/*
 * BaseEvent with an autoPlayFirst flag, false when built without arguments.
 */
package app.event.model

import app.event.bus.BaseEvent

class AutoPlayEvent(val autoPlayFirst: Boolean = false) : BaseEvent()
