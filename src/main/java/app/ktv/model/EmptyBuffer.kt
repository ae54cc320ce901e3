/*
 * BaseEvent subclass with no data; the type alone carries the meaning.
 */
package app.ktv.model

import app.event.bus.BaseEvent

class EmptyBuffer : BaseEvent()
