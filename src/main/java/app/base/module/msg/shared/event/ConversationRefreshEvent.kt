package app.base.module.msg.shared.event

import app.event.bus.BaseEvent
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** New messages that the conversation list folds into its conversations (sticky). */
class ConversationRefreshEvent(val messages: List<MsgBeanImpl>?) : BaseEvent()
