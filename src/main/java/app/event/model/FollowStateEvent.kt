package app.event.model

import app.event.bus.BaseEvent

/**
 * Posted after a follow succeeds, so the pages that show a follow state refresh it.
 */
class FollowStateEvent : BaseEvent()
