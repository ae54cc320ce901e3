package event.value

import app.event.bus.BaseEvent

/**
 * A desktop widget setting result; code 12312 asks for the widget guide.
 */
class WidgetUpdateSettingEvent(
    val code: Int = 0
) : BaseEvent()
