package live.room.model

import com.cydanix.core.common.data.gift.GiftSend

import app.event.bus.BaseEvent

/**
 * giftSend is nullable, so subscribers must check before reading it.
 */
class GiftSendEvent(val giftSend: GiftSend?) : BaseEvent() {

}
