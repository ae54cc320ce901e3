/*
 * Event naming a required main tab tag and an optional sub tab tag.
 */
package app.event2

import app.event.bus.BaseEvent

class TabSelectEvent(var mainTabTag: String, var subTabTag: String = "") : BaseEvent()
