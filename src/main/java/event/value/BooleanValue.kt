/*
 * A BaseEvent subclass carrying one mutable Boolean field named show.
 */
package event.value

import app.event.bus.BaseEvent

class BooleanValue(var show: Boolean): BaseEvent()
