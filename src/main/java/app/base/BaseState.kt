/*
 * BaseState is an empty BaseEvent subtype built with no arguments.
 */
package app.base

import app.event.bus.BaseEvent

class BaseState : BaseEvent {
    constructor() : super()
}
