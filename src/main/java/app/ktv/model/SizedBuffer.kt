/*
 * BaseEvent subclass carrying one mutable integer size.
 */
package app.ktv.model

import app.event.bus.BaseEvent

class SizedBuffer(var size: Int) : BaseEvent()
