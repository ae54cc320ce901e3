package app.event4

import app.event.bus.BaseEvent

/**
 * 空事件
 */
class EmptyEvent() : BaseEvent()
