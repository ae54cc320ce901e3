package lib.core.common.support.event

import app.event.bus.BaseEvent
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** A chat message arrived. */
class MessageReceivedEvent(val msg: MsgBeanImpl) : BaseEvent()
