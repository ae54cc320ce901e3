/*
 * Event carrying a single nullable GiftSend payload for receivers.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.gift.GiftSend

class GiftSendEvent(var data: GiftSend?) : BaseEvent()
