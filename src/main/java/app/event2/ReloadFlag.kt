/*
 * Event carrying one mutable needReLoad flag, false when not passed.
 */
package app.event2

import app.event.bus.BaseEvent

class ReloadFlag(var needReLoad: Boolean = false) : BaseEvent()
