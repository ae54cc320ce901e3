/*
 * Declares an event type with no members of its own, extending BaseEvent.
 */
package app.base2

import app.event.bus.BaseEvent

class DefaultBase : BaseEvent()
