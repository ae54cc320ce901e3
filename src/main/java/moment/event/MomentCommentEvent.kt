/*
 * Event extending BaseEvent that carries a comment, with an optional moment, position and start
 * flag.
 */
package moment.event

import app.event.bus.BaseEvent
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment

class MomentCommentEvent(
        var fromPage: String?,
        var comment: MomentComment?,
        var moment: Moment? = null,
        var momentPosition: Int = -1,
        var isStart: Boolean = false
) : BaseEvent() {
    /**
     * Not a constructor parameter, so every new event starts as false.
     */
    var isConsumed: Boolean = false
}
