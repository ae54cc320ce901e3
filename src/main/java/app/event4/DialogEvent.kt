/*
 * Event object carrying a dialog type string and optional extras of any type.
 */
package app.event4

import app.event.bus.BaseEvent

class DialogEvent(val dialogType :String, val extras: Any? = null): BaseEvent()
