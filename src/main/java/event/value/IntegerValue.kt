/*
 * A BaseEvent subclass carrying a read-only, nullable Int named index.
 */
package event.value

import app.event.bus.BaseEvent

class IntegerValue(val index:Int?): BaseEvent()
