package app.core.base.event.bus

import app.event.bus.BaseEvent

/**
 * Posted on the event bus when the live check-tips dialog's unlock button is tapped; type tells
 * which unlock it is (the dialog posts 1).
 */
class LiveUnlockEvent(var type: Int) : BaseEvent()
