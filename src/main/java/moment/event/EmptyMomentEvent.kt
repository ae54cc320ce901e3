/*
 * Event extending BaseEvent with no fields, so its type alone is the signal.
 */
package moment.event

import app.event.bus.BaseEvent

class EmptyMomentEvent: BaseEvent()
