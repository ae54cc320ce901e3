/*
 * Event extending BaseEvent that carries one mutable, nullable uid string.
 */
package moment.event

import app.event.bus.BaseEvent

class UidEvent(var uid: String?) : BaseEvent()
