/*
 * Event carrying a nullable integer index, so receivers must allow for null.
 */
package app.event4

import app.event.bus.BaseEvent

class IndexEvent(val index: Int?) : BaseEvent()
