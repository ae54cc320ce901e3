package event.value

import app.event.bus.BaseEvent

/**
 * The last registration step was clicked.
 */
class RegLastStepClickEvent(
    val isLastStep: Boolean = false
) : BaseEvent()
