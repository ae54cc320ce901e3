package app.msg.event

import app.event.bus.BaseEvent
import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * A page of messages that the sync has just stored.
 */
class MsgListEvent(val msgs: List<MsgBean>?) : BaseEvent()
