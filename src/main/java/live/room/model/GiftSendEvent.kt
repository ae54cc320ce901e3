/*
 * BaseEvent subclass carrying a single GiftSend, which may be null.
 */
package live.room.model

import cn.com.elradex.member.bean.GiftSend
import app.event.bus.BaseEvent

class GiftSendEvent(val giftSend: GiftSend?) : BaseEvent() {

}
