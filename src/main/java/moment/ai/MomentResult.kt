/*
 * Event-bus event that carries a possibly null Moment to subscribers.
 */
package moment.ai

import app.event.bus.BaseEvent
import com.daltavia.feature.moment.common.bean.Moment

class MomentResult(var moment: Moment?) : BaseEvent()
