/*
 * Open event with one mutable tabIndex Int, so other classes may subclass it.
 */
package moment.event

import app.event.bus.BaseEvent

open class TabIndexEvent(var tabIndex: Int) : BaseEvent()
