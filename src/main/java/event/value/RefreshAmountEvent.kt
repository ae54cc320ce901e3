package event.value

import app.event.bus.BaseEvent

/**
 * The wallet amount should be reloaded.
 */
class RefreshAmountEvent : BaseEvent()
