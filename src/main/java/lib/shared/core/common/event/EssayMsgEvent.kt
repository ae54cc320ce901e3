package lib.shared.core.common.event

import app.event.bus.BaseEvent
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** An answer to a chat question was sent: [msg] is the message it made. */
class EssayMsgEvent(val msg: MsgBeanImpl?) : BaseEvent()
