/*
 * Event extending BaseEvent whose IMMakeFriendPush argument must be passed but may be null; the
 * other two payloads default to null when left out.
 */
package moment.event

import app.event.bus.BaseEvent
import com.cydanix.feature.common.bean.bean.ArgeeRecommendData
import com.daltavia.business.moment.bean.IMEmojiChangeBean
import com.daltavia.business.moment.bean.IMMakeFriendPush

class MakeFriendPushEvent(var imData: IMMakeFriendPush?, var pushEmoticn: IMEmojiChangeBean? = null, var makeFrienduseData:ArgeeRecommendData?=null) : BaseEvent()
