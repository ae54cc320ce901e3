package lib.core.common.bus.event

import app.event.bus.BaseEvent
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** A chat message was sent: [msg] is the message. */
class MsgSentEvent(val msg: MsgBeanImpl?) : BaseEvent()
