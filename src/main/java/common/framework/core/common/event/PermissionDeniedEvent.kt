package common.framework.core.common.event

import app.event.bus.BaseEvent

/** A runtime permission the page asked for was denied. */
class PermissionDeniedEvent : BaseEvent()
