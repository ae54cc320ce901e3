package app.main.modules.msg.common.event

import app.event.bus.BaseEvent
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** A message of a conversation changed status (e.g. the other side's input status). */
class MsgStatusEvent(val msg: MsgBeanImpl?) : BaseEvent()
