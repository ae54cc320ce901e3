package event

import app.event.bus.BaseEvent

/**
 * A purchase went through.
 */
class PurchaseSuccessEvent : BaseEvent()
