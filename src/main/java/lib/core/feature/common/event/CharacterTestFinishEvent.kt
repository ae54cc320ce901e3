package lib.core.feature.common.event

import app.event.bus.BaseEvent

/** The personality test was finished. */
class CharacterTestFinishEvent : BaseEvent()
