/*
 * Event holding an action code, with time, text and state set after construction; time and state
 * start at 0 and text at null.
 */
package app.event2

import app.event.bus.BaseEvent

class TimedTextEvent(var action: Int) : BaseEvent() {
    var timeMillis: Long = 0
    var text: String? = null
    var state: Int = 0

    companion object {
    }

}
