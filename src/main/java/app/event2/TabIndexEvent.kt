/*
 * Event carrying one integer tab index for receivers to select.
 */
package app.event2

import app.event.bus.BaseEvent

class TabIndexEvent(var tabIndex: Int) : BaseEvent()
