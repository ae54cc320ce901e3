/*
 * Event extending BaseEvent that holds one read-only, nullable MomentIMBean message.
 */
package moment.event

import app.event.bus.BaseEvent
import com.daltavia.business.moment.bean.MomentIMBean

class MomentImEvent(val msg: MomentIMBean?) : BaseEvent()
