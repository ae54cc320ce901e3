/*
 * Payload-free event that TeenModeManager.showDialog posts on each non-curfew tick.
 */
package app.event2

import app.event.bus.BaseEvent

class TeenEventNoneB : BaseEvent()
