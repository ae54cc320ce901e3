/*
 * BaseEvent holding one immutable Int code that defaults to 0.
 */
package app.event.model

import app.event.bus.BaseEvent

class CodeEvent(val code: Int = 0) : BaseEvent()
