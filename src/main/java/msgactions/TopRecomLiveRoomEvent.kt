package msgactions

import app.event.bus.BaseEvent
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo

/**
 * A recommended live room to show as a top notice.
 */
class TopRecomLiveRoomEvent(
    val info: RecomRoomPopInfo? = null
) : BaseEvent()
