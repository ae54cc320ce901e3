/*
 * Declares a second member-less event type, also extending BaseEvent.
 */
package app.base2

import app.event.bus.BaseEvent

class SecondaryBase : BaseEvent()
