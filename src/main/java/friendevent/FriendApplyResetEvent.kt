package friendevent

import app.event.bus.BaseEvent

/**
 * Posted after a close-friend binding is undone, so pages showing the apply state reset it.
 */
class FriendApplyResetEvent : BaseEvent()
