/*
 * A BaseEvent subclass that holds a single mutable show flag.
 */
package app.flags

import app.event.bus.BaseEvent

class VisibilityFlag(var show: Boolean) : BaseEvent()
