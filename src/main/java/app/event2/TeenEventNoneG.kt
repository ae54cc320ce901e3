/*
 * Payload-free marker event with no fields; only its type matters.
 */
package app.event2

import app.event.bus.BaseEvent

class TeenEventNoneG : BaseEvent()
