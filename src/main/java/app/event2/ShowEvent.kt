/*
 * Event carrying one boolean flag for showing or hiding.
 */
package app.event2

import app.event.bus.BaseEvent

class ShowEvent(val show: Boolean) : BaseEvent()
