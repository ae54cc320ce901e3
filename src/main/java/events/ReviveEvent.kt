package events

import app.event.bus.BaseEvent

/** Posted after the server took the member's revive in the boss fight; the fight views redraw. */
class ReviveEvent : BaseEvent()
