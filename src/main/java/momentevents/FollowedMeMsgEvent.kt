package momentevents

import app.event.bus.BaseEvent
import com.daltavia.core.common.event.moment.FollowMeMsgData

/**
 * Someone followed the current user.
 */
class FollowedMeMsgEvent(
    val data: FollowMeMsgData? = null
) : BaseEvent()
