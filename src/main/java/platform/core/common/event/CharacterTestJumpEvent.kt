package platform.core.common.event

import app.event.bus.BaseEvent

/** The character test asks the pages over it to close. */
class CharacterTestJumpEvent : BaseEvent()
