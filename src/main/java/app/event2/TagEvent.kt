/*
 * Event carrying one required string tag as its only payload.
 */
package app.event2

import app.event.bus.BaseEvent

class TagEvent(var tag: String) : BaseEvent()
