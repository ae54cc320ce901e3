package events

import app.event.bus.BaseEvent

/** Posted after the user turned the second-degree friend recommendations off from the moment list. */
class RecommendSettingChangedEvent : BaseEvent()
