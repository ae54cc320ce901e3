package app.module.profile.mine.common.event

import app.event.bus.BaseEvent

/** A profile edit page saved and closed. */
class EditInfoFinishEvent : BaseEvent()
