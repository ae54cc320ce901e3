package app.moment.event

import app.event.bus.BaseEvent

/**
 * Posted on the event bus after a moment has been published. The publish pages post it as
 * MomentPublishedEvent(0, 1): the first value says where the publish came from, the second what
 * kind of publish it was.
 */
class MomentPublishedEvent(val from: Int = 0, val type: Int = 0) : BaseEvent()
