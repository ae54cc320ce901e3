/*
 * A BaseEvent subclass carrying one mutable integer tag.
 */
package app.tag

import app.event.bus.BaseEvent

class TagHolder(var tag: Int) : BaseEvent()
