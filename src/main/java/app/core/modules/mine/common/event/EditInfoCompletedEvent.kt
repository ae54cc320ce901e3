package app.core.modules.mine.common.event

import app.event.bus.BaseEvent

/** The member finished editing a profile field. */
class EditInfoCompletedEvent : BaseEvent()
