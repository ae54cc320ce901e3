package app.main.modules.msg.common.event

import app.event.bus.BaseEvent
import com.daltavia.core.common.msg.bean.Image

/** An image message was judged; its risk content replaces the stored one. */
class HarassmentMsgEvent(val msgId: String?, val image: Image?) : BaseEvent()
