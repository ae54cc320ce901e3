/*
 * Event carrying a single nullable FriendRecommendData bean as payload.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.feature.common.bean.bean.FriendRecommendData

class FriendRecommendEvent(var bean: FriendRecommendData?) : BaseEvent()
