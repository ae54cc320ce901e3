package lib.app.core.mine.common.event

import app.event.bus.BaseEvent

/** The member completed the profile. */
class ProfileCompleteEvent : BaseEvent()
