package moment.event

import app.event.bus.BaseEvent

/**
 * Tells the page named by fromPage that the comment input view is shown, with its height.
 */
class BlankMomentEvent: BaseEvent() {
    var fromPage: String? = null
    var showHeight: Int = 0
}
