package platform.core.common.event

import app.event.bus.BaseEvent

/** The user's character test result was uploaded. */
class UploadCharacterTestEvent : BaseEvent()
