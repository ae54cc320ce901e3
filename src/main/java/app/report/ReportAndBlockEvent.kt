package app.report

import app.event.bus.BaseEvent

/**
 * Report-and-block state event: state, the payload the sender attaches, and whether to alert.
 */
class ReportAndBlockEvent(
    val state: Int,
    val data: Any?,
    val showAlert: Boolean,
) : BaseEvent()
