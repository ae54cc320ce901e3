/*
 * BaseEvent subclass with no members; an instance carries nothing beyond its type.
 */
package app.result

import app.event.bus.BaseEvent

class PayError : BaseEvent()
