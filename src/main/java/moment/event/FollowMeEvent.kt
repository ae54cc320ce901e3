/*
 * Event extending BaseEvent that wraps one nullable FollowMeMsgData value.
 */
package moment.event

import app.event.bus.BaseEvent
import com.daltavia.core.common.event.moment.FollowMeMsgData

class FollowMeEvent(var followMeMsgData: FollowMeMsgData?) : BaseEvent()
