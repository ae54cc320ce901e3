package event.value

import app.event.bus.BaseEvent

/**
 * Asks the home page to show the CP gift package dialog.
 */
class ShowCpGiftDialogEvent : BaseEvent()
