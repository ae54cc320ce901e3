/*
 * Event extending BaseEvent that carries one nullable IMEmojiChangeBean payload.
 */
package moment.event

import app.event.bus.BaseEvent
import com.daltavia.business.moment.bean.IMEmojiChangeBean

class EmojiChangeEvent(var imData: IMEmojiChangeBean?) : BaseEvent()
