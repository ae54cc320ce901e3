package library.shared.core.base.event

import app.event.bus.BaseEvent

/** The cached member was updated; pages showing it reload. */
class MemberUpdateEvent : BaseEvent()
