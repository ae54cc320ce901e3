package base.kit.common.core.event

import app.event.bus.BaseEvent

/** The signed-in member's profile was saved. */
class MemberSaveEvent : BaseEvent()
