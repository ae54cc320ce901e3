/*
 * BaseEvent wrapping one mutable, nullable source string set at posting.
 */
package app.event.model

import app.event.bus.BaseEvent

class SourceEvent(var source: String?) : BaseEvent()
