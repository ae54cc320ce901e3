package event.value

import app.event.bus.BaseEvent

/**
 * The CP gift package was bought.
 */
class CpGiftPackagePurchasedEvent : BaseEvent()
