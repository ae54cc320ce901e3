package platform.core.common.event

import app.event.bus.BaseEvent

/** The viewed member's relation state changed ("10" liked, "11" matched). */
class MemberStateEvent(val state: String?) : BaseEvent()
