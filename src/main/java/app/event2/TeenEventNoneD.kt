/*
 * Payload-free event; receivers can tell it apart only by its type.
 */
package app.event2

import app.event.bus.BaseEvent

class TeenEventNoneD() : BaseEvent()
