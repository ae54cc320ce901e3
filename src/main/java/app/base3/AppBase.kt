/*
 * Event-bus event type that carries no fields of its own.
 */
package app.base3

import app.event.bus.BaseEvent

class AppBase : BaseEvent()
