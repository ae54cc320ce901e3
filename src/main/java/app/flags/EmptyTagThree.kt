/*
 * Declares a BaseEvent subclass with no fields or members of its own.
 */
package app.flags

import app.event.bus.BaseEvent

class EmptyTagThree : BaseEvent()
