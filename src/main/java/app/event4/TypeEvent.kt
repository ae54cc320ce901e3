/*
 * Event carrying a single non-null integer type, with no default value.
 */
package app.event4

import app.event.bus.BaseEvent

class TypeEvent(val type:Int ) : BaseEvent()
