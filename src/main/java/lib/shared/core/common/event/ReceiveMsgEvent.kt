package lib.shared.core.common.event

import app.event.bus.BaseEvent
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** A message was received. */
class ReceiveMsgEvent(val msg: MsgBeanImpl?) : BaseEvent()
