package event.value

import app.event.bus.BaseEvent

/**
 * Hides the gift package entrance on the home page.
 */
class HideGiftPackageEntranceEvent : BaseEvent()
