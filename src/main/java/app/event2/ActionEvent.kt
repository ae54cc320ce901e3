/*
 * Event carrying one integer action code, read by whichever receiver handles it.
 */
package app.event2

import app.event.bus.BaseEvent

class ActionEvent(var action: Int) : BaseEvent() {

    companion object {
    }
}
