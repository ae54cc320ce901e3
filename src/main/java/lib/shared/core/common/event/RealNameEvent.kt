package lib.shared.core.common.event

import app.event.bus.BaseEvent

/** The real-name check finished; [source] names the page that ran it. */
class RealNameEvent(val source: String?) : BaseEvent()
