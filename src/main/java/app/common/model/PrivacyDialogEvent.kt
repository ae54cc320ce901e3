package app.common.model

import app.event.bus.BaseEvent

/** Asks the current screen to show the privacy agreement dialog. */
class PrivacyDialogEvent : BaseEvent()
