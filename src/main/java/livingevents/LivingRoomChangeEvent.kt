package livingevents

import app.event.bus.BaseEvent

/**
 * The current user's live room state changed (0 entered, 2 left).
 */
class LivingRoomChangeEvent(
    val type: Int = 0
) : BaseEvent()
