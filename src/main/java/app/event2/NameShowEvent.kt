/*
 * Event carrying a nullable name and a flag to show it immediately.
 */
package app.event2

import app.event.bus.BaseEvent

class NameShowEvent(var name: String?, var showRightNow: Boolean) : BaseEvent()
