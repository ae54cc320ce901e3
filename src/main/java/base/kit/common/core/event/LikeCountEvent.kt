package base.kit.common.core.event

import app.event.bus.BaseEvent

/** The number of likes left to the member, as the last swipe result or swipe check told it. */
class LikeCountEvent(val count: Int?) : BaseEvent()
