/*
 * Carries one RecomRoomPopInfo, which may be null, on the event bus.
 */
package app.msg.event

import app.event.bus.BaseEvent
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo

class RoomPopEvent(val info: RecomRoomPopInfo?) : BaseEvent()
