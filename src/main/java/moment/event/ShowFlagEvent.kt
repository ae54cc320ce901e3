/*
 * Event extending BaseEvent that carries one mutable boolean named show.
 */
package moment.event

import app.event.bus.BaseEvent

class ShowFlagEvent(var show: Boolean) : BaseEvent()
