package app.common.model.setting

import app.event.bus.BaseEvent

/** Posted when a page reloads its data after a network error, so other listeners refresh too. */
class RefreshDataEvent : BaseEvent()
