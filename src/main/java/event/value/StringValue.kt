/*
 * A BaseEvent subclass carrying fixed nullable content plus a mutable title that starts null.
 */
package event.value

import app.event.bus.BaseEvent

class StringValue(val content: String?): BaseEvent(){
    var title: String? = null
}
