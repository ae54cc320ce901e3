package app.msg.event

import app.event.bus.BaseEvent
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * A single message sent or received in the current chat.
 */
class MsgEvent(val msg: MsgBeanImpl?) : BaseEvent()
