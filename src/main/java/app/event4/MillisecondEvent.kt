package app.event4

import app.event.bus.BaseEvent

/**
 * @param millisecond 毫秒数
 */
class MillisecondEvent(val millisecond:Long ) : BaseEvent()
