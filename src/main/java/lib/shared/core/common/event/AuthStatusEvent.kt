package lib.shared.core.common.event

import app.event.bus.BaseEvent

/** An authentication status changed; type names which one ("realName", ...). */
class AuthStatusEvent(val type: String?) : BaseEvent() {
    val status: String? get() = type
}
