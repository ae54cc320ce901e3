/*
 * Event extending BaseEvent that carries one nullable IMStateChangeBean payload.
 */
package moment.event

import app.event.bus.BaseEvent
import com.daltavia.business.moment.bean.IMStateChangeBean

class StateChangeEvent(var imData: IMStateChangeBean?) : BaseEvent()
