package app.msg.event

import app.event.bus.BaseEvent
import app.msg.notify.TopNotifyBean

/**
 * A top notice to show now.
 */
class BeanEvent(val bean: TopNotifyBean) : BaseEvent()
