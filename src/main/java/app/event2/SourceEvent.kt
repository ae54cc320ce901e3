/*
 * Event carrying one nullable source string in its from field.
 */
package app.event2

import app.event.bus.BaseEvent

class SourceEvent(var from: String?) : BaseEvent()
