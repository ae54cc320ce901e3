package app.msg.event

import app.event.bus.BaseEvent

/**
 * A top popup of type mType (top_recom, cp_match, ...) was shown (state true) or hidden.
 */
class ShowEvent(val mType: String?, val state: Boolean) : BaseEvent()
