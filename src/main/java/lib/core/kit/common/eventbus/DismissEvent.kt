package lib.core.kit.common.eventbus

import app.event.bus.BaseEvent

/** Asks an open dialog to close. */
class DismissEvent : BaseEvent()
