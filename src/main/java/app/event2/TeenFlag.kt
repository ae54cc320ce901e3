/*
 * Event carrying one mutable assisted flag, which must be given at construction.
 */
package app.event2

import app.event.bus.BaseEvent

class TeenFlag(var assisted: Boolean) : BaseEvent()
