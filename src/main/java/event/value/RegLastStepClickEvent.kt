package event.value

import app.event.bus.BaseEvent

/**
 * The last registration step was clicked.
 */
open class RegLastStepClickEvent(
    val isLastStep: Boolean = false
) : BaseEvent()
