/*
 * A BaseEvent subclass carrying one mutable integer type, with an empty companion object.
 */
package app.settype

import app.event.bus.BaseEvent

class SetType(var type: Int) : BaseEvent() {

    companion object

}
