/*
 * Event carrying a route handle string and optional extras of any type.
 */
package app.event4

import app.event.bus.BaseEvent

class RouteEvent(val handle :String , val extras: Any? = null): BaseEvent()
