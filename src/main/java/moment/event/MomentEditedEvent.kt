/*
 * Immutable event that pairs an isDeleted flag with a nullable edited Moment.
 */
package moment.event

import app.event.bus.BaseEvent
import com.daltavia.feature.moment.common.bean.Moment

class MomentEditedEvent(val isDeleted: Boolean, val edited: Moment?) : BaseEvent()
