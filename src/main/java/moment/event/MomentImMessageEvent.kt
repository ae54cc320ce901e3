/*
 * Same shape as MomentImEvent: one read-only, nullable MomentIMBean message.
 */
package moment.event

import app.event.bus.BaseEvent
import com.daltavia.business.moment.bean.MomentIMBean

class MomentImMessageEvent(val msg: MomentIMBean?) : BaseEvent()
