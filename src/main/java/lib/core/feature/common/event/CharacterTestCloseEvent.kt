package lib.core.feature.common.event

import app.event.bus.BaseEvent

/** The personality test pages close. */
class CharacterTestCloseEvent : BaseEvent()
