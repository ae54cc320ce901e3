package event

import app.event.bus.BaseEvent

/** Posted when the user closes a card that asks to add a friend widget. */
class AddWidgetCancelEvent : BaseEvent()
