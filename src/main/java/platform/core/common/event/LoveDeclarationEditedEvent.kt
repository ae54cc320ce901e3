package platform.core.common.event

import app.event.bus.BaseEvent

/** The user's love declaration was edited. */
class LoveDeclarationEditedEvent : BaseEvent()
