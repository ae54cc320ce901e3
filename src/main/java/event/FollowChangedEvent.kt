package event

import app.event.bus.BaseEvent

/** Posted after the user follows a member. */
class FollowChangedEvent : BaseEvent()
