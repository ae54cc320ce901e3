/*
 * Event with no payload; receivers act on its type alone.
 */
package app.event2

import app.event.bus.BaseEvent

class NoPayloadEventE : BaseEvent()
