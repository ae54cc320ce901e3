/*
 * BaseEvent subclass carrying nullable PublicLiveHitGoldPigMsgData as its only field.
 */
package live.room.model

import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData

import app.event.bus.BaseEvent

class GoldPigHitEvent(val data: PublicLiveHitGoldPigMsgData?) : BaseEvent() {
}
