package lib.core.common.base.event

import app.event.bus.BaseEvent

/** Shows (true) or hides (false) the Mine tab's dot. */
class MineTabDotEvent(private val show: Boolean) : BaseEvent() {
    fun value(): Boolean = show
}
