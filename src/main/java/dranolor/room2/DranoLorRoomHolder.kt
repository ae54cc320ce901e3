package dranolor.room2

import app.event.bus.BaseEvent
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * Wraps a DranoLorRoom as a BaseEvent so it can travel as an event.
 */
class DranoLorRoomHolder(val room: DranoLorRoom) : BaseEvent()
